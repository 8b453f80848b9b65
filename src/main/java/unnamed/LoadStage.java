/*
 * Three loading stages, declared in order Initial, Main, Final.
 */
package unnamed;

public enum LoadStage {
    Initial,
    Main,
    Final
}
