/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package Login;

public class NewClass {
}
