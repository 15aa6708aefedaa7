// Stand-in for the host application's class: an object a screenplay can name.
package star.common.screenplay;

public interface ScreenplayComponentNameProvider {
}
