/*
 * Wraps one target object in a job whose behaviour is chosen by the int kind. Kinds 0, 1 and 2
 * cast the target to ActionHandler, FailingAction and ResumeAction, and any other kind treats it
 * as a JobAction. dispatchResume runs the matching call for every kind. Cancel, cancellation and
 * completion hooks act only for kind 0, where they go to the handler's cancel, its optional
 * listener, or complete.
 */
package unnamed;

public final class ActionJob extends ActionCallback {
    /**
     * Decides both the cast of target and which branch runs in every dispatch method; only 0, 1
     * and 2 have their own branches.
     */
    public final int kind;
    public final Object target;

    /**
     * Passes false to the superclass flag, while the JobAction constructor passes true.
     */
    public ActionJob(int i, Object obj) {
        super(false);
        this.kind = i;
        this.target = obj;
    }

    /**
     * The kind is fixed at 3, so dispatchResume takes the default branch and hands this job to the
     * action.
     */
    public ActionJob(JobAction action) {
        super(true);
        this.kind = 3;
        this.target = action;
    }

    @Override
    public final void dispatchResume() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ActionHandler) obj).resume();
                break;
            case 1:
                ((FailingAction) obj).fail();
                throw null;
            case 2:
                ((ResumeAction) obj).run();
                break;
            default:
                ((JobAction) obj).invoke(this);
                break;
        }
    }

    @Override
    public void dispatchCancel() {
        // A kind other than 0 makes cancel a no-op.
        if (this.kind == 0) {
            ((ActionHandler) this.target).cancel();
        }
    }

    @Override
    public void onCancellation(ActionEvent event) {
        if (this.kind == 0) {
            ActionEventListener listener = ((ActionHandler) this.target).listener;
            // With no listener set, the cancellation event is dropped.
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    @Override
    public void onCompletion(ActionEvent event) {
        // Completion is forwarded only to kind 0 handlers; every other kind ignores it.
        if (this.kind == 0) {
            ((ActionHandler) this.target).complete();
        }
    }
}
