/*
 * Composes a cloud usage panel: an outer padded node holds a row, and the row holds a weighted
 * node with a storage bar and a traffic bar, followed by a clickable arrow bound to the shared
 * expanded state. When expanded, the panel adds rows for uploaded and downloaded amounts, each
 * showing its limit only when that limit is positive, and a plan row with remaining storage, plan
 * name and object count. Each node follows the same sequence: start, create or reuse, then set
 * policy, composite key, key hash and modifier. The three endGroup(true) calls close those nodes,
 * innermost first.
 */
package unnamed;

import pro.norravan.app.R;

import uniffi.norravan_ffi.CloudStatusDto;

public final class CloudStatusBar implements ComposeAction2 {
    /**
     * An upload or download limit of zero or less means no limit: the limit text is left out and
     * the traffic bar gets a limit of 0.
     */
    public final long uploadLimit;
    public final long uploaded;
    public final long downloadLimit;
    public final long downloaded;
    public final CloudStatusDto status;
    public final long storageLimit;
    public final long storageUsed;
    public final AppColors colors;
    /**
     * Read to pick the arrow and to decide whether the details show, and handed to the remembered
     * click action.
     */
    public final BooleanState expanded;

    public CloudStatusBar(long uploadLimit, long uploaded, long downloadLimit, long downloaded, CloudStatusDto status, long storageLimit, long storageUsed, AppColors colors, BooleanState expanded) {
        this.uploadLimit = uploadLimit;
        this.uploaded = uploaded;
        this.downloadLimit = downloadLimit;
        this.downloaded = downloaded;
        this.status = status;
        this.storageLimit = storageLimit;
        this.storageUsed = storageUsed;
        this.colors = colors;
        this.expanded = expanded;
    }

    /**
     * The body runs only when the composer accepts the low flag bit and bits 0x11 differ from 16;
     * otherwise the composer skips to the group end and nothing is emitted.
     */
    @Override
    public final Object compose(Object scopeValue, Object composerValue, Object flagsValue) {
        ComposeScope scope = (ComposeScope) scopeValue;
        Composer composer = (Composer) composerValue;
        int flags = (Integer) flagsValue;
        // A null scope throws NullPointerException here.
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // The outer node fills weight 1 and has padding 12 on every side.
            final Modifier filled = SizeModifiers.fillWeight(Spacing.INSTANCE, 1.0f);
            final Modifier padded = PaddingModifier.paddingAll(filled, 12.0f);
            final ColorScheme colorScheme = ColorRoles.DEFAULT;
            final LayoutResult format = MeasurePolicy.measure(LayoutAlignment.CENTER, colorScheme, composer, 0);
            // The key hash and the current composite key are read before the node starts, then
            // written into it.
            final int keyHash = Long.hashCode(composer.compositeKey);
            final ComposeKey currentKey = composer.currentCompositeKey();
            final Modifier materialized = ComposedModifier.materialize(composer, padded);
            ComposeCompanion.INSTANCE.getClass();
            final NodeConstructor nodeConstructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startNode();
            // While inserting, a new node is built with the constructor; otherwise the node at
            // this position is reused. The setters below run in both cases.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            final NodeSetter nodeSetter = ComposeNodeFactory.SET_MEASURE;
            ComposeNodeOps.set(nodeSetter, composer, format);
            ComposeNodeOps.set(ComposeNodeFactory.SET_DENSITY, composer, currentKey);
            final NodeSetter nodeSetter2 = ComposeNodeFactory.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(nodeSetter2, composer, Integer.valueOf(keyHash));
            final NodeUpdater nodeUpdater = ComposeNodeFactory.UPDATER;
            ComposeNodeOps.updateNode(composer, nodeUpdater);
            final NodeSetter nodeSetter3 = ComposeNodeFactory.SET_MODIFIER;
            ComposeNodeOps.set(nodeSetter3, composer, materialized);
            final ColorKey colorKey = ColorRoles.CONTAINER;
            // The row node uses the row policy with START alignment, the container color key and a
            // flags argument of 48.
            final RowLayoutResult rowOrColumn = RowLayoutPolicy.measure(LayoutAlignment.START, colorKey, composer, 48);
            final int keyHash2 = Long.hashCode(composer.compositeKey);
            final ComposeKey currentKey2 = composer.currentCompositeKey();
            final Modifier materialized2 = ComposedModifier.materialize(composer, Spacing.INSTANCE);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(nodeSetter, composer, rowOrColumn);
            ComposeNodeOps.set(ComposeNodeFactory.SET_DENSITY, composer, currentKey2);
            CommonUtils.setHashAndUpdate(keyHash2, composer, nodeSetter2, composer, nodeUpdater);
            ComposeNodeOps.set(nodeSetter3, composer, materialized2);
            // The inner node takes weight 1 with fill true and spaces its children 8 apart.
            final Weighted weighted = new Weighted(1.0f, true);
            final LayoutResult format2 = MeasurePolicy.measure(new Arrangement(8.0f, true, new Failures(0)), colorScheme, composer, 6);
            final int keyHash3 = Long.hashCode(composer.compositeKey);
            final ComposeKey currentKey3 = composer.currentCompositeKey();
            final Modifier materialized3 = ComposedModifier.materialize(composer, weighted);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(nodeSetter, composer, format2);
            ComposeNodeOps.set(ComposeNodeFactory.SET_DENSITY, composer, currentKey3);
            CommonUtils.setHashAndUpdate(keyHash3, composer, nodeSetter2, composer, nodeUpdater);
            ComposeNodeOps.set(nodeSetter3, composer, materialized3);
            // The storage bar takes its used amount and limit straight from the fields.
            CloudScreenKt.StorageUsageBar(
                    StringResourceLoader.loadString(R.string.mobile_cloud_storage_bar, composer),
                    this.storageUsed,
                    this.storageLimit,
                    composer,
                    0
            );
            // The traffic bar sums uploads and downloads, and its limit is the sum of both limits
            // only when both are positive; for example, limits 5 and 0 give 0.
            CloudScreenKt.StorageUsageBar(
                    StringResourceLoader.loadString(R.string.mobile_cloud_traffic_bar, composer),
                    this.uploaded + this.downloaded,
                    (this.uploadLimit <= 0 || this.downloadLimit <= 0) ? 0L : this.uploadLimit + this.downloadLimit,
                    composer,
                    0
            );
            // Closes the weighted node that holds the two bars.
            composer.endGroup(true);
            // Picks one of two arrow characters from the expanded state.
            final String arrow = ((Boolean) this.expanded.getValue()).booleanValue() ? "\u25b4" : "\u25be";
            // The click action is built once and stored in the slot; later recompositions reuse
            // the remembered object.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = new StateUpdateAction(this.expanded, 11);
                composer.updateRememberedValue(remembered);
            }
            // The arrow text is clickable, padded by 12 and 16, and drawn in the theme text color.
            SheetHelper.text(arrow, PaddingModifier.paddingXy(ClickModifiers.clickable(Spacing.INSTANCE, false, null, (ActionFunction) remembered, 15), 12.0f, 16.0f), this.colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
            // Closes the row node.
            composer.endGroup(true);
            if (((Boolean) this.expanded.getValue()).booleanValue()) {
                CommonUtils.spacer(8.0f, 1333950670, composer, composer, Spacing.INSTANCE);
                final String uploadedLabel = StringResourceLoader.loadString(R.string.mobile_cloud_uploaded, composer);
                String uploadedText = CloudScreenKt.formatBytes(this.uploaded);
                // The upload text appends " / " and the formatted limit only when the limit is
                // positive.
                if (this.uploadLimit > 0) {
                    uploadedText = TextFormat.join(uploadedText, " / ", CloudScreenKt.formatBytes(this.uploadLimit));
                }
                final Pair pair = new Pair(uploadedLabel, uploadedText);
                final String downloadedLabel = StringResourceLoader.loadString(R.string.mobile_cloud_downloaded, composer);
                String downloadedText;
                if (this.downloadLimit > 0) {
                    downloadedText = TextFormat.join(CloudScreenKt.formatBytes(this.downloaded), " / ", CloudScreenKt.formatBytes(this.downloadLimit));
                } else {
                    downloadedText = CloudScreenKt.formatBytes(this.downloaded);
                }
                SurfaceBox.showRows(ListUtils.listOf(new Pair[]{pair, new Pair(downloadedLabel, downloadedText)}), null, composer, 0);
                SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(Spacing.INSTANCE, 6.0f));
                final CloudStatusDto dto = this.status;
                final String plan = dto.getPlan();
                // Remaining storage is clamped at zero, so usage above the limit shows zero
                // remaining.
                final long remaining = this.storageLimit - this.storageUsed;
                // The object count is printed as unsigned, so values above Long.MAX_VALUE are not
                // shown as negative.
                final String planDetails = StringResourceLoader.loadFormatted(R.string.mobile_cloud_free_plan, new Object[]{CloudScreenKt.formatBytes(remaining >= 0 ? remaining : 0L), dto.getPlan(), Long.toUnsignedString(dto.getObjects_s_VKNKU())}, composer);
                SurfaceBox.showRows(ListUtils.singleton(new Pair(plan, planDetails)), null, composer, 0);
                composer.endGroup(false);
            } else {
                // When collapsed, an empty group with its own key is opened and closed in place of
                // the detail section.
                composer.startReplaceableGroup(1334895333);
                composer.endGroup(false);
            }
            // Closes the outer padded node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
