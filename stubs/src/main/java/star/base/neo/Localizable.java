// Stand-in for the host application's class: a value with a localised presentation name.
package star.base.neo;

public interface Localizable {
    String getPresentationName();
}
