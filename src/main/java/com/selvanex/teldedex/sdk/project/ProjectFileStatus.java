package com.selvanex.teldedex.sdk.project;

/** Which of a project's files are missing on disk. */
public class ProjectFileStatus {

    public boolean isProjectFileLosted;
    public boolean isClipSourceFileLosted;
    public boolean isTemplateFileLosted;
}
