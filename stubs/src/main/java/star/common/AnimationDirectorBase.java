// Stand-in for the host application's class: plays and records animations of solution views.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.coremodule.SimulationProcessObject;
import star.vis.Animateable;
import star.vis.VideoEncodingQualityEnum;

public abstract class AnimationDirectorBase extends ClientServerObject {
    private volatile boolean _playing = false;
    private volatile boolean _recording = false;

    public AnimationDirectorBase(ClientServerObjectKey key) {
        super(key);
    }

    public abstract void markAnimatingObjects(boolean flag, Collection objects);

    /** Starts playback: the server steps the animating objects and tells the director when it is done. */
    public void play() {
        _playing = true;
        execute("PlayAnimation", new NeoProperty());
    }

    /** Play as a macro plays: start, then wait where the director allows it. */
    public void playFromMacro() {
        play();
        autoTerminationFromMacro();
    }

    public void stop(boolean notify) {
        _playing = false;
        _recording = false;
    }

    public boolean getIsPlaying() {
        return _playing;
    }

    public boolean getIsRecording() {
        return _recording;
    }

    public void setIsRecording(boolean recording) {
        _recording = recording;
    }

    /** Records by playing; this stand-in has no renderer and writes no movie. */
    protected void recordImpl(SimulationProcessObject spo, Animateable animateable,
                              int width, int height, double frameRate, double startTime, double length,
                              String file, int movieType, boolean useAntiAliasing,
                              boolean useTransparentBackground, VideoEncodingQualityEnum encodingQuality) {
        play();
    }

    protected void autoTerminationFromMacro() {
    }
}
