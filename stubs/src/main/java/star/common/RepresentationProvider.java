// Stand-in for the host application's class: something that offers a representation.
package star.common;

public interface RepresentationProvider {
    Representation getRepresentation();
}
