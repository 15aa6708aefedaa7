// Stand-in for the host application's class: the quality of a recorded movie.
package star.vis;

public enum VideoEncodingQualityEnum {
    HIGH
}
