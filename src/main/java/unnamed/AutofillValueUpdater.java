/*
 * Pushes semantic changes of a UI node to the platform autofill service. For each pending session,
 * syncValues compares the old and new config on four things: text, toggle state, content value and
 * focus. A property that appears or disappears is reported as a visibility change. A value that
 * changes is sent through notifyValueChanged, and for text and toggle only when the node's content
 * type matches. A focus change only updates the session's tracked id set. createSession builds an
 * empty snapshot for the host and this node.
 */
package unnamed;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillValueUpdater {
    public final UiNode context;
    public final NodeOwner host;
    public final WindowFactory windowFactory;
    /**
     * Sessions that syncValues walks; it reads items only up to size, so slots past size are
     * ignored.
     */
    public final ItemBuffer pending = new ItemBuffer(2);

    public AutofillValueUpdater(UiNode node, NodeOwner owner, DefaultWindowFactory factory) {
        this.context = node;
        this.host = owner;
        this.windowFactory = factory;
    }

    /**
     * Returns a new snapshot over the host and this node with an empty config and the false flag;
     * nothing is added to pending here.
     */
    public final SemanticsSnapshot createSession() {
        return new SemanticsSnapshot(this.host, false, this.context, new SemanticsConfig());
    }

    /**
     * oldConfig may be null, meaning the node had no earlier semantics, so every present property
     * counts as newly appearing. The node id and new config are read again for each session, so
     * all sessions get the same values.
     */
    public final void syncValues(UiNode node, SemanticsConfig oldConfig) {
        String oldText;
        String newText;
        ItemBuffer buffer = this.pending;
        Object[] items = buffer.items;
        int count = buffer.size;
        for (int i = 0; i < count; i++) {
            AutofillSession session = (AutofillSession) items[i];
            AutofillManagerHolder managerHolder = session.manager;
            AutofillManager autofillManager = (AutofillManager) managerHolder.platformManager;
            HostView hostView = session.view;
            IdSet trackedIds = session.trackedIds;
            int nodeId = node.id;
            SemanticsConfig newConfig = node.semanticsConfig();
            if (oldConfig != null) {
                Object oldValue = oldConfig.props.get(SemanticKeys.TEXT);
                if (oldValue == null) {
                    oldValue = null;
                }
                TextValue oldTextValue = (TextValue) oldValue;
                oldText = oldTextValue != null ? oldTextValue.text : null;
            } else {
                oldText = null;
            }
            if (newConfig != null) {
                Object newValue = newConfig.props.get(SemanticKeys.TEXT);
                if (newValue == null) {
                    newValue = null;
                }
                TextValue newTextValue = (TextValue) newValue;
                newText = newTextValue != null ? newTextValue.text : null;
            } else {
                newText = null;
            }
            // Compared by equality, so equal text held in a different String object skips
            // this branch.
            if (!ObjectsEquality.areEqual(oldText, newText)) {
                // Text going from null to non-null, or the reverse, is reported as a visibility
                // change, not a value. Only a change from one text to another reaches the value
                // branch.
                if (oldText == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, true);
                } else if (newText == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, false);
                } else if (ObjectsEquality.areEqual((ContentKind) TransferStateBuilder.fetchOrNull(newConfig, SemanticKeys.CONTENT_TYPE), ActionContext.TEXT)) {
                    // Cut long text to 5000 chars without splitting a surrogate pair.
                    if (newText.length() >= 5000) {
                        // When index 4999 holds a high surrogate and index 5000 its low half, the
                        // limit drops to 4999, so the pair is left out whole instead of being
                        // split.
                        if (Character.isHighSurrogate(newText.charAt(4999)) && Character.isLowSurrogate(newText.charAt(5000))) {
                            newText = er2.w(4999, newText);
                        } else {
                            newText = er2.w(5000, newText);
                        }
                    }
                    autofillManager.notifyValueChanged(hostView, nodeId, AutofillValue.forText(newText));
                }
            }
            ToggleState oldToggle = oldConfig != null ? (ToggleState) oldConfig.props.get(SemanticKeys.TOGGLE_STATE) : null;
            ToggleState newToggle = newConfig != null ? (ToggleState) newConfig.props.get(SemanticKeys.TOGGLE_STATE) : null;
            // Reference comparison is enough here, since toggle states are enum constants.
            if (oldToggle != newToggle) {
                if (oldToggle == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, true);
                } else if (newToggle == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, false);
                } else if (ObjectsEquality.areEqual((ContentKind) TransferStateBuilder.fetchOrNull(newConfig, SemanticKeys.CONTENT_TYPE), ActionContext.TOGGLE)) {
                    // Ordinal 0 maps to true and 1 to false; any other ordinal maps to null, and
                    // then no value is sent.
                    int ordinal = newToggle.ordinal();
                    Boolean bool = ordinal != 0 ? ordinal != 1 ? null : Boolean.FALSE : Boolean.TRUE;
                    if (bool != null) {
                        autofillManager.notifyValueChanged(hostView, nodeId, AutofillValue.forToggle(bool.booleanValue()));
                    }
                }
            }
            AutofillData oldData = oldConfig != null ? (AutofillData) oldConfig.props.get(SemanticKeys.CONTENT_VALUE) : null;
            AutofillData newData = newConfig != null ? (AutofillData) newConfig.props.get(SemanticKeys.CONTENT_VALUE) : null;
            // Content values are compared with equals. A changed value is forwarded as is, with no
            // content-type check, unlike text and toggle.
            if (!ObjectsEquality.areEqual(oldData, newData)) {
                if (oldData == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, true);
                } else if (newData == null) {
                    managerHolder.notifyVisibilityChanged(hostView, nodeId, false);
                } else {
                    autofillManager.notifyValueChanged(hostView, nodeId, newData.value);
                }
            }
            // Focus is taken from whether the FOCUSED key is present, not from its value.
            boolean wasFocused = oldConfig != null && oldConfig.props.contains(SemanticKeys.FOCUSED);
            boolean isFocused = newConfig != null && newConfig.props.contains(SemanticKeys.FOCUSED);
            // trackedIds changes only on a focus transition: the id is added when focus is gained
            // and removed when it is lost.
            if (wasFocused != isFocused) {
                if (isFocused) {
                    trackedIds.add(nodeId);
                } else {
                    trackedIds.remove(nodeId);
                }
            }
        }
    }
}
