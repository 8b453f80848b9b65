/*
 * Abstract subclass of TaskBase that declares no members of its own and inherits everything
 * unchanged.
 */
package unnamed;

public abstract class BaseOperation extends TaskBase {
}
