/*
 * Creates instances by reflection through a class's no-argument constructor, and holds two static
 * composer holders. A missing constructor or a failed instantiation is logged and returns null. A
 * constructor that is not public raises a RuntimeException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class InstanceFactory {
    public static final ComposerHolder altOptions = new ComposerHolder(-1455401925, new PollFunction(6), false);
    public static final ComposerHolder defaultOptions = new ComposerHolder(-1571120048, new DefaultOptionsBlock(), false);

    public static ScopedModel createInstance(Class cls) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                Logger2.logFailure("Cannot create an instance of ", cls, e);
                return null;
            }
            // getDeclaredConstructor also returns private constructors, so visibility has to be
            // checked here.
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(cls)));
            }
            try {
                // Exceptions thrown by the constructor itself, and the RuntimeException above,
                // fall through to the outer catch and are rethrown unchanged.
                return (ScopedModel) declaredConstructor.newInstance(new Object[0]);
            } catch (InstantiationException e) {
                Logger2.logFailure("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e) {
                Logger2.logFailure("Cannot create an instance of ", cls, e);
                return null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable as is, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast is unchecked, so checked exceptions pass through callers that do not declare
        // them.
        throw (T) th;
    }
}
