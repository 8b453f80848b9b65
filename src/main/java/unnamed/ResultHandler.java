/*
 * When b fires, calls the listener with null and then passes itself to the owner's R. The status
 * code and result are ignored.
 */
package unnamed;

public final class ResultHandler extends js {

    public final eq listener;
    public final hu owner;

    public ResultHandler(eq listener, hu owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void b(int statusCode, ps result) {
        this.listener.a(null);
        ((ku) owner).R(this);
    }

}
