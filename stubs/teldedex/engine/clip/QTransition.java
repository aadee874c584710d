// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

/** A transition template placed at the end of a clip. */
public class QTransition {
    private String template;
    private int duration;
    private int cfgIndex;
    private int animatedCfg;
    private boolean automatizm;

    public String getTemplate() {
        return template;
    }

    public int setTemplate(String template) {
        this.template = template;
        return 0;
    }

    public int getDuration() {
        return duration;
    }

    public int setDuration(int duration) {
        this.duration = duration;
        return 0;
    }

    public int getCfgIndex() {
        return cfgIndex;
    }

    public int setCfgIndex(int cfgIndex) {
        this.cfgIndex = cfgIndex;
        return 0;
    }

    public int getAnimatedCfg() {
        return animatedCfg;
    }

    public int setAnimatedCfg(int animatedCfg) {
        this.animatedCfg = animatedCfg;
        return 0;
    }

    public boolean isAutomatizm() {
        return automatizm;
    }
}
