// Stand-in for the host application's class: something whose frames can be recorded.
package star.vis;

public interface Animateable {
}
