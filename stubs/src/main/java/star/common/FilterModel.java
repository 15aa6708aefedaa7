// Stand-in for the host application's class: which objects a selector offers.
package star.common;

public enum FilterModel {
    SurfaceDataMapperSurfacesFilterModel2
}
