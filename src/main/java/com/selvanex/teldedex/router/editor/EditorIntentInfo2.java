package com.selvanex.teldedex.router.editor;

import com.selvanex.teldedex.router.editor.studio.BoardType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The editor's launch parameters. It travels as JSON in the pass-through URL
 * (PassThoughUrlGenerator) and, inside the editor, in the boards' args map under its class.
 */
public class EditorIntentInfo2 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 0: open on a board tab (firstTab); 1: the legacy advanced editor. */
    public int baseMode;
    /** The tab to open first; null leaves the editor's default. */
    public BoardType firstTab;
    /** The TODO code that opened the editor (0: none). */
    public int todoCode;
    /** The template (ttid, hex string) and its group to show first. */
    public String templateId;
    public String groupCode;
    /** Where the launch came from ("studio", "share", "MV", ...), for reports. */
    public String from;
    /** The project to open; empty opens a new one. */
    public String prj_url;
    public boolean isDraftProject;
    /** Plays the project as soon as it is loaded. */
    public boolean autoPlay;
    /** A kit (project template) launch: its unpacked directory, ttid and title. */
    public boolean kitMode;
    public String zip_url;
    public String kitTtid;
    public String kitTitle;
    /** Extra named parameters ("map_params_*", "key_params_*"). */
    public HashMap<String, String> paramMap = new HashMap<>();
}
