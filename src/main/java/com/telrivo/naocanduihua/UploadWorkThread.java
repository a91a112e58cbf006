/*
 * Uploads the given saved works one at a time on a background thread. Each file is read from its
 * save path by name. A successful result is recorded in the service's work store against the
 * submission's id.
 */
package com.telrivo.naocanduihua;

import java.util.ArrayList;

import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.upload.AsyncUploadTask;
import com.sky.manhua.maker.util.DirectoryUtil;

final class UploadWorkThread extends Thread
{
	final UploadService service;
    private final ArrayList works;
    UploadWorkThread(final UploadService service, final ArrayList works) {
        this.service = service;
        this.works = works;
    }

    @Override
    public final void run() {
        for (int i = 0; i < works.size(); ++i) {
            final Submission submission = (Submission) works.get(i);
            final int upload = new AsyncUploadTask(null, 1).upload(submission.getName(), DirectoryUtil.getWorkSavePath(submission.getName()));
            // Only a result above 0 is stored. A zero or negative return leaves that work
            // unchanged, and the loop goes on to the next one.
            if (upload > 0) {
                service.workStore.uploadWork(submission.getId(), upload);
            }
        }
    }
}
