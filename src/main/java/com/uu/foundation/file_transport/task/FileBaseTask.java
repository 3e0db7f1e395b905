package com.uu.foundation.file_transport.task;

/** One local file to upload. */
public class FileBaseTask {
    /**
     * FileManager calls exactly one of these per upload, on the main thread.
     */
    public interface UpLoadListener {
        /** key: the storage key of the uploaded file. */
        void onSuccess(String key);

        /**
         * errorString is a message meant to be shown to the user.
         */
        void onError(String errorString);
    }

    private final String mFilePath;
    private final String mContentType;

    /**
     * Neither value is checked here. FileManager treats a null path as a missing file.
     */
    public FileBaseTask(String filePath, String contentType) {
        mFilePath = filePath;
        mContentType = contentType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getContentType() {
        return mContentType;
    }
}
