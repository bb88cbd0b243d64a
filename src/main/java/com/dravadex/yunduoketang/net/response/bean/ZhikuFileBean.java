/*
 * Holds one file entry's id, size, type, names, MIME string and path. It has a full constructor,
 * an empty one, and a getter and setter for each field.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class ZhikuFileBean {
    /**
     * The numeric fields use Integer instead of int, so each can be null when no value was set;
     * assigning a null one to an int variable throws NullPointerException on unboxing.
     */
    private Integer fileID;
    private Integer fileSize;
    private Integer fileType;
    private String fileName;
    private String fileNameEx;
    private String fileMIME;
    private String filePath;



    /**
     * Stores each argument as given, nulls included.
     */
    public ZhikuFileBean(Integer fileID, Integer fileSize, Integer fileType, String fileName, String fileNameEx, String fileMIME, String filePath) {
        this.fileID = fileID;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.fileName = fileName;
        this.fileNameEx = fileNameEx;
        this.fileMIME = fileMIME;
        this.filePath = filePath;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ZhikuFileBean() {
    }

    public Integer getFileID() {
        return fileID;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameEx() {
        return fileNameEx;
    }

    public String getFileMIME() {
        return fileMIME;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileID(Integer fileID) {
        this.fileID = fileID;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNameEx(String fileNameEx) {
        this.fileNameEx = fileNameEx;
    }

    public void setFileMIME(String fileMIME) {
        this.fileMIME = fileMIME;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
