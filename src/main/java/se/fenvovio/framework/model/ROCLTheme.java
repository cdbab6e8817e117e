package se.fenvovio.framework.model;

/**
 * Colours as "#RRGGBB", text sizes in sp, other sizes in dp.
 */
public class ROCLTheme {

    public String headerBG = "#1B5E20";
    public String headerText = "#FFFFFF";
    public String sectionTitle = "#212121";
    public String sectionBody = "#616161";
    public String parentDelimiter = "#E0E0E0";
    public Number sectionTitleSize = 14;
    public Number sectionBodySize = 12;
    public Number sectionImageSize = 24;
    public Number sectionHorizontalPadding = 8;
    public Number sectionPadding = 12;

    public ROCLTheme() {}
}
