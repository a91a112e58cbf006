/*
 * Describes one file for a form upload: the form field name, the file name, a content type
 * (image/png unless another is given) and the bytes. The bytes either come straight from the
 * caller or are read once from a file path in the constructor.
 */
package com.sky.manhua.maker.bean;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class FormFile {
	
	/**
	 * 上传文件的数据
	 */
	private byte[] data;
	/**
	 * 文件内容类型
	 */
	private String contentType = "image/png";
	/**
	 * 上传文件名
	 */
	private String fileName;
	/**
	 * 请求参数名称
	 */
	private String formName;
	
	/**
	 * Passes a null content type, so the image/png default stays.
	 */
	public FormFile(String fileName, String formName, String filePath) {
		this(fileName, formName, null, filePath);
	}	

	public FormFile(String fileName, String formMame, String contentType, String filePath) {
		this.fileName = fileName;
		this.formName = formMame;
		if(contentType != null) {
			this.contentType = contentType;
		}
		if(this.data == null) {
			try {
				this.data = read(filePath);
			} catch (IOException e) {
				// A read failure is only printed, which leaves data null on the constructed
				// object.
				e.printStackTrace();
			}
		}
	}
	
	public FormFile(String fileName, String formMame, String contentType, byte[] data) {
		this.fileName = fileName;
		this.formName = formMame;
		if(contentType != null) {
			this.contentType = contentType;
		}
		this.data = data;
	}
	
	/**
	 * Sizes the buffer from available() and fills it with a single read call; a short read throws,
	 * and the finally block closes the stream whether the read succeeds or throws.
	 */
	public static byte[] read(String filename) throws IOException {
		DataInputStream dis =new DataInputStream(new FileInputStream(filename));
		try {
		int len = dis.available();
        byte[] data = new byte[len];
        int readLen =dis.read(data, 0, data.length);
        if (readLen != len)
            throw new IOException("读取文件失败！");
        return data;
		} finally {
        dis.close();
		}
    }

	public final String getContentType() {
		return this.contentType;
	}

	public final byte[] getData() {
		return this.data;
	}

	public final String getFileName() {
		return this.fileName;
	}

	public final String getFormName() {
		return this.formName;
	}

	public final void setContentType(String contentType) {
		this.contentType = contentType;
	}
	
	public final void setData(byte[] newData) {
		this.data = newData;
	}
	
	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public final void setFormName(String formName) {
		this.formName = formName;
	}

}
