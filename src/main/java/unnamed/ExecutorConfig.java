/*
 * Declares one configuration option, typed as Executor, that every implementer of this interface
 * inherits.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorConfig extends OptionsProvider {
    ConfigOption IO_EXECUTOR = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
