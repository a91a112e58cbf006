/*
 * Sends multipart/form-data POST requests that carry files plus text fields, and parses the
 * server's reply. The three static helpers build the body with Apache HttpClient's
 * MultipartEntity. Each one wraps one local file under a given field name, adds every map entry as
 * a UTF-8 text part, and executes on a new DefaultHttpClient, which it shuts down afterwards. Two
 * of them parse the reply into a Comment and one into an ApiResult. The instance method post
 * instead writes the body by hand over HttpURLConnection with a fixed boundary, and keeps that
 * connection in a field so cancel can disconnect it.
 */
package com.sky.manhua.maker.upload;

import android.util.Log;

import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.maker.bean.ApiResult;
import com.sky.manhua.maker.bean.FormFile;
import com.sky.manhua.util.ResultParser;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * <p>上传文件的工具类
 * <p>文件示例:
 *
 * <pre class="code">
 * ----------------------------507727281900916
 * Content-Disposition: form-data; name="fileupload"; filename="UploadFile.java"
 * Content-Type: application/octet-stream
 *
 * （文件内容）
 * ----------------------------507727281900916
 * Content-Disposition: form-data; name="fileName"
 *
 * fileuplad
 *
 * ----------------------------507727281900916--
 * </pre>
 */
public final class MultipartUploader {

    /**
     * 内容类型
     */
    String contentType = "multipart/form-data";
    // 前边界的开头语
    String boundaryPrefix = "--";
    // 定义数据分割线,格式是****************fD4fH3gL0hK7aI6
    String boundary = "****************fD4fH3gL0hK7aI6";
    // 获得换行符
    String newline = "\r\n";
    /**
     * Set by post for the length of a request and cleared by cancel; cancel is the only reader.
     */
    HttpURLConnection connection = null;

    /**
     * 写表单字段
     * <p/>
     * <pre>
     * ----------------------------507727281900916
     * Content-Disposition: form-data; name="id"
     * <p/>
     * 1
     * ----------------------------507727281900916
     * Content-Disposition: form-data; name="md5name"
     * <p/>
     * 9b52d2773810246d5475f3cadf226678
     * ----------------------------507727281900916
     * </pre>
     *
     * @param formFields
     */
    private void writeFormFields(Map<String, String> formFields,
                                 DataOutputStream dataOutputStream) {
        // Each entry becomes four CRLF-ended lines: the dashed boundary, a Content-Disposition
        // header naming the key, a blank line, then the value. For key id with value 1 that is
        // --****************fD4fH3gL0hK7aI6, then Content-Disposition: form-data; name="id", then
        // an empty line, then 1. No closing delimiter is added here; post writes it after all
        // parts.
        StringBuilder fieldsBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            fieldsBuilder.append(boundaryPrefix + boundary + newline);
            fieldsBuilder
                    .append("Content-Disposition: form-data; name=\""
                            + entry.getKey() + "\"" + newline);
            fieldsBuilder.append(newline);
            fieldsBuilder.append(entry.getValue() + newline);
        }

        try {
            // Names and values are sent encoded as UTF-8.
            dataOutputStream.write(fieldsBuilder.toString().getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            // Wrapping the IOException in an unchecked exception lets it pass post's IOException
            // catch, so it propagates to post's caller after post's finally block runs.
            throw new RuntimeException(e);
        }
    }

    /**
     * 写文件字段
     * <p/>
     * <pre>
     * ----------------------------507727281900916
     * Content-Disposition: form-data; name="fileupload"; filename="UploadFile.java"
     * Content-Type: application/octet-stream
     *
     * （文件内容）
     * ----------------------------507727281900916
     * </pre>
     *
     * @param fileParams
     */
    private void writeFileParts(FormFile fileParams[],
                                DataOutputStream dataOutputStream) {
        // Each file part is the boundary line, a Content-Disposition with form field and file
        // name, a Content-Type line, a blank line, the raw bytes from getData, and a trailing CRLF
        // that separates the bytes from the next boundary. An empty array writes nothing.
        for (FormFile uploadFile : fileParams) {
            StringBuilder fileExplain = new StringBuilder();
            fileExplain.append(boundaryPrefix + boundary + newline);
            fileExplain
                    .append("Content-Disposition: form-data; name=\""
                            + uploadFile.getFormName()
                            + "\"; filename=\""
                            + uploadFile.getFileName() + "\"" + newline);
            fileExplain.append("Content-Type: "
                    + uploadFile.getContentType() + newline);
            fileExplain.append(newline);
            try {
                // The header text is encoded as UTF-8, so non-ASCII file names reach the server as
                // UTF-8 bytes inside the quotes.
                dataOutputStream.write(fileExplain.toString().getBytes(Charset.forName("UTF-8")));
                dataOutputStream.write(uploadFile.getData(), 0,
                        uploadFile.getData().length);
                dataOutputStream.writeBytes(newline);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
    }
    /*
     * 使用HttpClient上传File和参数上传,其中要上传的文件用绝对路径
     */
    public static Comment postCustomHttpClient(String urlString,
                                               Map<String, String> params, String fileName, String filePath) {
        // fileName is the local path opened as the file, and filePath is the multipart field name
        // the file is sent under.
        LogUtil.i("test", "上传自定义图片url: " + urlString);
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(urlString);
            //要上传的文件所在路径
            File file = new File(fileName);
            //把本地的要上传的文件的二进制流加入到HTTP POST里面
            MultipartEntity entity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            // The second argument is passed as the part's MIME type exactly as written, and
            // FileBody sends the file's own name as the part's filename.
            FileBody bin = new FileBody(file, "png:image/png");
            entity.addPart(filePath, bin);
            // Text parts follow the file part in the map's iteration order, each one encoded as
            // UTF-8.
            Iterator<Map.Entry<String, String>> it = params.entrySet()
                    .iterator();
            //把请要上传的文件的参数加入到HTTP POST里面
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                entity.addPart(entry.getKey(),
                        new StringBody(entry.getValue(), Charset
                                .forName("UTF-8")));
            }
            httppost.setEntity(entity);
            //执行HTTP POST请求，把文件上传至服务器
            HttpResponse response2 = httpclient.execute(httppost);
            HttpEntity resEntity = response2.getEntity();
            Comment comment = null;
            // Without a response entity the method returns null, the same as after an IOException.
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                // The server body is a single comment object; wrapping it in a comments array lets
                // the list-shaped parser read it, so {"id":5} becomes {"comments":[{"id":5}]}.
                result = "{\"comments\":[" + result + "]}";
                LogUtil.i("test", "上传自定义图片返回结果: " + result);
                comment = JsonParser.parseSingleCommentJson(result);

            }

            return comment;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 释放连接
            httpclient.getConnectionManager().shutdown();
        }
        // Reached only after an IOException; other exceptions propagate. In either case the
        // finally block has already shut down this call's client.
        return null;
    }

    /*
    * 使用HttpClient上传File和参数上传,其中要上传的文件用绝对路径
    */
    public static ApiResult postHttpClient(String urlString,
                                           Map<String, String> params, String fileName, String filePath) {
        // Sends the same request as postCustomHttpClient, but ResultParser.parseUploadResult
        // parses the reply into an ApiResult and nothing is logged. Returns null on an IOException
        // or an empty reply, so callers must check for null before reading an id.
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(urlString);
            //要上传的文件所在路径
            File file = new File(fileName);
            //把本地的要上传的文件的二进制流加入到HTTP POST里面
            MultipartEntity entity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            FileBody bin = new FileBody(file, "png:image/png");
            entity.addPart(filePath, bin);
            Iterator<Map.Entry<String, String>> it = params.entrySet()
                    .iterator();
            //把请要上传的文件的参数加入到HTTP POST里面
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                entity.addPart(entry.getKey(),
                        new StringBody(entry.getValue(), Charset
                                .forName("UTF-8")));
            }
            httppost.setEntity(entity);
            //执行HTTP POST请求，把文件上传至服务器
            HttpResponse response2 = httpclient.execute(httppost);
            HttpEntity resEntity = response2.getEntity();
            ApiResult apiResult = null;
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                apiResult = ResultParser.parseUploadResult(result);
            }
            return apiResult;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 释放连接
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }

	/*
       * 使用HttpClient上传File和参数上传,其中要上传的文件用绝对路径
	 */
    public static Comment postRecordHttpClient(String urlString,
                                               Map<String, String> params, String fileName, String filePath) {
        // Follows the same flow as postCustomHttpClient, except that the file part carries the
        // MIME string mp3:audio/x-mpeg and the log lines name a voice upload.
        LogUtil.i("test", "上传语音url: " + urlString);
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(urlString);
            //要上传的文件所在路径
            File file = new File(fileName);
            //把本地的要上传的文件的二进制流加入到HTTP POST里面
            MultipartEntity entity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            FileBody bin = new FileBody(file, "mp3:audio/x-mpeg");
            entity.addPart(filePath, bin);
            Iterator<Map.Entry<String, String>> it = params.entrySet()
                    .iterator();
            //把请要上传的文件的参数加入到HTTP POST里面
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                entity.addPart(entry.getKey(),
                        new StringBody(entry.getValue(), Charset
                                .forName("UTF-8")));
            }
            httppost.setEntity(entity);
            //执行HTTP POST请求，把文件上传至服务器
            HttpResponse response2 = httpclient.execute(httppost);
            HttpEntity resEntity = response2.getEntity();
            Comment comment = null;
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                result = "{\"comments\":[" + result + "]}";
                LogUtil.i("test", "上传语音返回结果: " + result);
                comment = JsonParser.parseSingleCommentJson(result);
            }
            return comment;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 释放连接
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }


    /**
     * 上传的过程
     *
     * @param actionUrl
     * @param formFields
     * @param fileParams
     */
    public final ApiResult post(String actionUrl,
                                Map<String, String> formFields, FormFile fileParams[]) {
        // The returned ApiResult comes from ResultParser.getUploadResult, a different parser from
        // the one postHttpClient uses. Any IOException yields null.
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        DataOutputStream dataOutputStream = null;
        String actionResult = "";// 返回结果
        try {
            URL uri = new URL(actionUrl);
            connection = (HttpURLConnection) uri.openConnection();
            // Stored in the field so cancel can disconnect mid-request; the local copy still lets
            // the finally block disconnect after cancel has cleared the field.
            this.connection = connection;
            // Only the connect timeout is set, to 5000 ms; reads keep the connection's default.
            connection.setConnectTimeout(5 * 1000);
            connection.setDoInput(true);// 允许输入
            connection.setDoOutput(true);// 允许输出
            connection.setUseCaches(false);// 不允许使用缓存
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "keep-alive");
            // The header carries the bare boundary, while every part line and the closing line
            // prefix it with --, as multipart parsing requires.
            connection.setRequestProperty("Content-Type", contentType
                    + "; boundary=" + boundary);
            connection.connect();
            // The body goes out as files, then fields, then the closing delimiter --boundary--
            // followed by CRLF; the boundary text must not occur inside any file's bytes.
            dataOutputStream = new DataOutputStream(
                    connection.getOutputStream());
            // 传文件
            writeFileParts(fileParams, dataOutputStream);
            // 写表单字段
            writeFormFields(formFields, dataOutputStream);
            // 写结尾
            dataOutputStream.writeBytes(boundaryPrefix + boundary
                    + boundaryPrefix + newline);
            dataOutputStream.flush();
            int responseCode = connection.getResponseCode();
            // A non-200 code is only logged; for error codes getInputStream then throws, and the
            // catch returns null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("comicstudio", "上传失败：code=" + responseCode);
            }
            // The reader decodes the reply with the platform's default charset.
            reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String strLine;
            StringBuilder bufferResult = new StringBuilder();
            while ((strLine = reader.readLine()) != null) {
                // readLine drops line endings, so CRLF is added back; the text handed to the
                // parser therefore ends with CRLF.
                bufferResult.append(strLine + newline);
            }
            actionResult = bufferResult.toString();
            Log.i("comicstudio", "上传结果=" + bufferResult.toString() + ",code=" + responseCode);

            ApiResult result = ResultParser.getUploadResult(actionResult);
            return result;
        } catch (IOException e) {
            Log.e("comicstudio", String.valueOf(e.getMessage()));
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Disconnecting while post is writing or reading makes its stream calls fail, and post's catch
     * then logs the IOException and returns null. Clearing the field makes a second cancel do
     * nothing.
     */
    public final void cancel() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }


}
