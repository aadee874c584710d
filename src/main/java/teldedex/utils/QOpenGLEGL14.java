/*
 * Sets up and tears down an Android EGL14 OpenGL ES 2 context bound either to a window Surface or
 * to an offscreen pbuffer. initOpenGL must run first: it initializes the default display, picks a
 * config, creates the context only if none exists yet, replaces any existing surface and makes
 * them current. suspend drops only the surface and keeps the display and context, so resume can
 * build a new window surface with the saved config; uninitOpenGL releases everything. Every public
 * method except the getters locks on the instance while reading or changing the shared display,
 * surface, context and config fields.
 */
package teldedex.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

public class QOpenGLEGL14 {
    private final String TAG = "QOpenGLEGL14";

    protected EGLDisplay dpy = EGL14.EGL_NO_DISPLAY;

    protected EGLSurface surface = EGL14.EGL_NO_SURFACE;

    protected EGLContext context = EGL14.EGL_NO_CONTEXT;

    /**
     * Stays null until initOpenGL finds a matching config; resume relies on it to create a window
     * surface.
     */
    protected EGLConfig config = null;

    /**
     * The getters return the raw EGL handles typed as Object, so callers must cast them back to
     * the EGL14 types.
     */
    public Object getConfig() {
        return config;
    }

    public Object getContext() {
        return context;
    }

    public Object getDisplay() {
        return dpy;
    }

    public Object getSurface() {
        return surface;
    }

    public boolean initOpenGL(Surface viewSurface, int[]configSpec, EGLContext shareContext) {
        synchronized (this){
            Log.e(TAG,"initOpenGL this="+this.hashCode());
            if(viewSurface!=null)Log.e(TAG,"viewSurface="+viewSurface.hashCode());
            dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

            int[] version = new int[2];
            boolean res = true;
            // eglInitialize writes the major version into version[0] and the minor into
            // version[1]; only the success flag is checked.
            if (!EGL14.eglInitialize(dpy, version, 0, version, 1)) {
                Log.e(TAG, "init, eglInitialize ERROR");
                return false;
            }
            String extensions = EGL14.eglQueryString(dpy, EGL14.EGL_EXTENSIONS);
            boolean hasCreateContext = extensions.contains("EGL_KHR_create_context");

            // With room for one result, eglChooseConfig returns at most one config, the first one
            // EGL ranks for the attributes.
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];

            if (configSpec == null) {
                // RGBA8888, OpenGL ES 2, recordable
                int[] attribList = {
                        EGL14.EGL_RED_SIZE, 8,
                        EGL14.EGL_GREEN_SIZE, 8,
                        EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_ALPHA_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        0x3142 /* EGL_RECORDABLE_ANDROID */, 1,
                        EGL14.EGL_NONE
                };
                res = EGL14.eglChooseConfig(dpy, attribList, 0, configs, 0, configs.length, numConfigs, 0);
            } else {
                res = EGL14.eglChooseConfig(dpy, configSpec, 0, configs, 0, configs.length, numConfigs, 0);
            }
            // Init fails both when the call errors and when it succeeds but matches no config.
            if (!res || numConfigs[0] <= 0) {
                Log.e(TAG, "init, eglChooseConfig ERROR");
                return false;
            }
            config = configs[0];
            // A null share context becomes EGL_NO_CONTEXT, so the new context shares no GL objects
            // with another.
            if(shareContext==null)shareContext=EGL14.EGL_NO_CONTEXT;
            // A context left over from an earlier call is kept rather than recreated, so calling
            // initOpenGL again only rebuilds the surface.
            if (EGL14.EGL_NO_CONTEXT == context) {
                int[] contextAttrs;
                // Requests an ES 2 client context, matching the ES2 renderable bit in the default
                // attribute list.
                contextAttrs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                context = EGL14.eglCreateContext(dpy, configs[0], shareContext, contextAttrs, 0);
            }
            if (EGL14.EGL_NO_CONTEXT == context) {
                Log.e(TAG, "init, ERROR context = " + context);
                return false;
            }

            // Destroys any earlier surface first so a repeated call does not leave the old one
            // allocated.
            if (surface != null && EGL14.EGL_NO_SURFACE != surface) {
                EGL14.eglDestroySurface(dpy, surface);
                surface = EGL14.EGL_NO_SURFACE;
            }
            if (viewSurface != null) {
                surface = EGL14.eglCreateWindowSurface(dpy, configs[0], viewSurface, new int[]{EGL14.EGL_NONE}, 0);
            } else {
                // Without a window, render into an offscreen 1024x1024 pbuffer
                int[] s = new int[]{
                        EGL14.EGL_WIDTH, 1024
                        , EGL14.EGL_HEIGHT, 1024
                        , EGL14.EGL_NONE};
                surface = EGL14.eglCreatePbufferSurface(dpy, configs[0], s, 0);
            }
            if (EGL14.EGL_NO_SURFACE == surface) {
                Log.e(TAG,
                        "init, ERROR buffer surface = " + surface);
                return false;
            }
            // The same surface serves for both drawing and reading.
            res = EGL14.eglMakeCurrent(dpy, surface, surface, context);
            if (!res) {
                Log.i(TAG, "init, eglMakeCurrent ERROR");
            }
            return res;
        }
    }

    /**
     * Creates a window surface only when none exists; if a surface is already there it logs and
     * returns true without rebinding.
     */
    public boolean resume(Surface viewSurface) {
        synchronized (this){
            if (surface == EGL14.EGL_NO_SURFACE || surface == null) {
                if (viewSurface != null) {
                    Log.e(TAG, "resume, eglCreateWindowSurface enter");
                    surface = EGL14.eglCreateWindowSurface(dpy, config, viewSurface, new int[]{EGL14.EGL_NONE}, 0);
                    Log.e(TAG, "resume, eglCreateWindowSurface exit");
                    if (EGL14.EGL_NO_SURFACE == surface) {
                        Log.e(TAG, "ERROR window surface = " + surface);
                    }
                }
                // Runs even when viewSurface is null or surface creation failed, so eglMakeCurrent
                // then gets EGL_NO_SURFACE and its result is returned.
                boolean res = EGL14.eglMakeCurrent(dpy, surface, surface, context);
                if (!res) {
                    Log.e(TAG, "resume, eglMakeCurrent ERROR");
                }
                return res;
            }else Log.e(TAG, "resume, surface had already existed.");
        }
        return true;
    }

    /**
     * Sets the presentation timestamp, in nanoseconds, that the next eglSwapBuffers on the current
     * surface will carry, so it belongs before swapBuffers.
     */
    public boolean setPresentTime(long nanosecondsTime)
    {
        boolean res=false;
        synchronized (this){
            res=EGLExt.eglPresentationTimeANDROID (dpy, surface, nanosecondsTime);
        }
        return res;
    }

    public void suspend() {
        synchronized (this){
            // Unbinds the context from this thread before the surface is destroyed; display and
            // context survive for resume.
            EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (null != surface) {
                if (EGL14.EGL_NO_SURFACE != surface) {
                    EGL14.eglDestroySurface(dpy, surface);
                    surface = EGL14.EGL_NO_SURFACE;
                }
            }
        }
    }

    public boolean swapBuffers()
    {
        synchronized (this){
            // Returns false when the swap fails, for example after suspend has left no surface.
            return EGL14.eglSwapBuffers(dpy, surface);
        }
    }

    public void uninitOpenGL() {
        synchronized (this){
            // Releases in order: unbind, destroy surface, destroy context, release the thread's
            // EGL state, then terminate the display, resetting each field to its "no object"
            // value.
            EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null) {
                if (EGL14.EGL_NO_SURFACE != surface) {
                    EGL14.eglDestroySurface(dpy, surface);
                    surface = EGL14.EGL_NO_SURFACE;
                }
            }
            if (context != null) {
                if (EGL14.EGL_NO_CONTEXT != context) {
                    EGL14.eglDestroyContext(dpy, context);
                    context = EGL14.EGL_NO_CONTEXT;
                }
            }
            if (dpy != null) {
                if (EGL14.EGL_NO_DISPLAY != dpy) {
                    EGL14.eglReleaseThread();
                    EGL14.eglTerminate(dpy);
                    dpy = EGL14.EGL_NO_DISPLAY;
                }
            }
        }
    }

    public boolean useCurrentContext()
    {
        boolean res=true;
        synchronized (this){
            // Compares the hash codes of the context current on the calling thread and the stored
            // one, and calls eglMakeCurrent only when they differ; otherwise it returns true
            // without any EGL call.
            int h1=EGL14.eglGetCurrentContext().hashCode();
            int h2=context.hashCode();
            if( h1!=h2)
            {
                res=EGL14.eglMakeCurrent(dpy, surface, surface, context);
            }
        }
        return res;
    }
}
