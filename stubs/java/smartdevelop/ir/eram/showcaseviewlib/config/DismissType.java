// Stand-in for the ShowCaseView library (not served by any registry here): when a guide closes;
// `anywhere` closes it on a touch anywhere on the screen.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
