/*
 * Defines the checked exception hierarchy that failed calls into the Rust library surface as on
 * the Java side: an abstract base whose concrete variants are nested final subclasses, each
 * carrying a message string, two of them with one extra field. When a call fails, the shared
 * ErrorHandler instance receives the error RustBuffer, hands it to FfiConverterTypeNorravanError
 * to decode, and returns the result typed as a NorravanException. No variant passes text to
 * Throwable, so each one builds its message in its own getMessage override from its stored fields.
 */
package uniffi.norravan_ffi;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Error raised by the Rust library; ErrorHandler lifts it from a RustBuffer.
public abstract class NorravanException extends Exception {
    /**
     * Public entry for code that holds a DefaultConstructorMarker; the marker is ignored and
     * construction goes through the private no-arg constructor, and because the class is abstract
     * this only ever runs as part of building a subclass.
     */
    public NorravanException(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Private, yet the nested variants below reach it through super() because Java lets nested
     * classes use the enclosing class's private members; code elsewhere must use the marker
     * constructor. Throwable's default constructor runs with no message or cause, so getMessage
     * would return null without the overrides below.
     */
    private NorravanException() {
    }

    /**
     * Single shared handler; it holds no fields, so one instance can serve any number of calls.
     * The field has the same name as its class, which Java allows because fields and types are
     * separate namespaces, and in expression position NorravanException.ErrorHandler resolves to
     * this field rather than the type.
     */
    public final static ErrorHandler ErrorHandler = new ErrorHandler(null);

    /**
     * Turns the error buffer of a failed Rust call into the matching NorravanException variant.
     */
    public static final class ErrorHandler
            implements
                UniffiRustCallStatusErrorHandler<NorravanException> {
      /**
       * The marker is ignored here as in the base class, so the null passed by the static field is
       * accepted.
       */
      public ErrorHandler(DefaultConstructorMarker marker) {
          this();
      }

      /**
       * Target of the marker constructor; there is nothing to initialise.
       */
      private ErrorHandler() {}
        /**
         * Decoding is delegated entirely: the converter reads the variant and its fields out of
         * errorBuf, and this method only narrows the returned type.
         */
        @Override
        public NorravanException lift(RustBuffer.ByValue errorBuf) {
            // The cast trusts the converter to yield a NorravanException; anything else fails here
            // with ClassCastException instead of being returned.
            return (NorravanException)uniffi.norravan_ffi.FfiConverterTypeNorravanError.INSTANCE
                    .lift(errorBuf);
        }
    }

    /**
     * Carries one message string from the Rust side; as in every single-field variant below, the
     * string is stored as given, and a null value is neither rejected nor replaced.
     */
    public static final class Io extends NorravanException {
        public Io(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        /**
         * Builds the text on each call from the stored field; for example, new Io("disk
         * full").getMessage() returns "msg=disk full", and a null msg gives "msg=null" through
         * string concatenation. Throwable.toString reaches this through getLocalizedMessage, so
         * printing the exception shows the class name followed by this text.
         */
        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    /**
     * Same shape as Io: one message field, a getter, and a getMessage of the form msg=<text>. Only
     * the class identity sets it apart, so handlers have to test the type rather than the text.
     */
    public static final class TagNotFound extends NorravanException {
        public TagNotFound(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class Config extends NorravanException {
        public Config(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class Callback extends NorravanException {
        public Callback(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class BadCatalog extends NorravanException {
        public BadCatalog(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class BadSelection extends NorravanException {
        public BadSelection(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class HashMismatch extends NorravanException {
        public HashMismatch(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class BadManifest extends NorravanException {
        public BadManifest(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    /**
     * Structured like Io; nothing in this class parses, trims or localizes the msg string it
     * receives.
     */
    public static final class VersionMismatch extends NorravanException {
        public VersionMismatch(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class SasRejected extends NorravanException {
        public SasRejected(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class FingerprintChanged extends NorravanException {
        public FingerprintChanged(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class NameCollisions extends NorravanException {
        public NameCollisions(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class Terminal extends NorravanException {
        public Terminal(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    /**
     * Besides Transient, this is the only variant with a second field: a list of strings passed in
     * alongside the message.
     */
    public static final class TagTaken extends NorravanException {
        public TagTaken(String msg, List<String> suggestions) {
            super();
            this.msg = msg;
            // The list reference is stored as passed, so later changes made through that same
            // reference show up in getSuggestions and getMessage.
            this.suggestions = suggestions;
        }
        private final String msg;
        private final List<String> suggestions;

        public final String getMsg() {
            return msg;
        }

        public final List<String> getSuggestions() {
            return suggestions;
        }

        /**
         * Appends the list's own toString; for example, msg "taken" with a standard list of a and
         * b gives "msg=taken, suggestions=[a, b]". A null list prints as "suggestions=null".
         */
        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg + ", "
  + "suggestions=" +  suggestions;        }

        public static final int $stable = 8;
    }

    /**
     * Another message-only variant; getMsg returns the raw string, while getMessage prefixes it
     * with msg=, so code that shows text to users has to choose between the two.
     */
    public static final class AuthRequired extends NorravanException {
        public AuthRequired(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class PlanLimit extends NorravanException {
        public PlanLimit(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class CodeInUse extends NorravanException {
        public CodeInUse(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class TagUnsupported extends NorravanException {
        public TagUnsupported(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    /**
     * Carries a kind string next to the message; both are stored without checks, and this class
     * never reads kind except to report it.
     */
    public static final class Transient extends NorravanException {
        public Transient(String kind, String msg) {
            super();
            this.kind = kind;
            this.msg = msg;
        }
        private final String kind;
        private final String msg;

        public final String getKind() {
            return kind;
        }

        public final String getMsg() {
            return msg;
        }

        /**
         * Puts kind first; for example, kind "timeout" and msg "retry" give "kind=timeout,
         * msg=retry".
         */
        @Override
        public String getMessage() {
            return  ""
  + "kind=" +  kind + ", "
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class InvalidFrame extends NorravanException {
        public InvalidFrame(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class InvalidName extends NorravanException {
        public InvalidName(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final class OutOfRange extends NorravanException {
        public OutOfRange(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    /**
     * As with the other variants, the no-arg super() leaves getCause null, so whatever the Rust
     * side reported is available only through msg.
     */
    public static final class Empty extends NorravanException {
        public Empty(String msg) {
            super();
            this.msg = msg;
        }
        private final String msg;

        public final String getMsg() {
            return msg;
        }

        @Override
        public String getMessage() {
            return  ""
  + "msg=" +  msg;        }

        public static final int $stable = 8;
    }

    public static final int $stable = 8;
}
