// Stand-in for the host application's class: something that offers an animation director.
package star.common;

public interface AnimationDirectorBaseProvider {
    AnimationDirectorBase getAnimationDirectorBase();
}
