/*
 * Builds the display model for one transfer screen from values read through a composer.
 * buildTransferState reads the transfer state, pause flag, direction, progress, rate, route, file
 * lists, selection set and history. On the first pass it also sets up two remembered holders, a
 * network flag and a recovered flag. It turns the transfer state into one TransferStatus, and each
 * later section (tone, icon, header, title, body, actions) branches on that status's ordinal.
 * Progress figures come from the remembered file list when its sizes add up to more than zero, and
 * from the progress totals otherwise; formatDuration renders the remaining-time estimate.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pro.norravan.app.R;

import uniffi.norravan_ffi.FileEntryDto;
import uniffi.norravan_ffi.HostFileDto;
import uniffi.norravan_ffi.ProgressDto;

/**
 * Has static members only and keeps no instance state, so anything buildTransferState keeps
 * between passes sits in slots reached through its composer argument.
 */
public abstract class TransferStateBuilder {
   /**
    * Reads key from map.entries and returns the result as is, so a null lookup result comes back
    * as null.
    */
   public static final Object fetchOrNull(StateMap map, StateKey key) {
      Object value = map.entries.get(key);
      return value == null ? null : value;
   }

   // Bit 0 of defaults marks lastFinishedId as not passed.
   public static final TransferStateModel buildTransferState(String lastFinishedId, uw0 composer, int defaults) {
      // With defaults = 1 the argument is ignored and dismissedId is null, so any recent cancelled
      // record can raise CANCELLED. With defaults = 0, a record whose id equals lastFinishedId is
      // passed over.
      String dismissedId = (defaults & 1) != 0 ? null : lastFinishedId;
      // Each input comes from passing its key and the composer to lz3.b, and is read only through
      // getValue() further down. The history list is fetched with HistoryStore.history rather than
      // a SendStateKeys key.
      do1 transfer = lz3.b(SendStateKeys.TRANSFER_STATE, composer);
      np2 paused = lz3.b(SendStateKeys.PAUSED, composer);
      np2 direction = lz3.b(SendStateKeys.DIRECTION, composer);
      np2 progress = lz3.b(SendStateKeys.PROGRESS, composer);
      np2 rate = lz3.b(SendStateKeys.RATE, composer);
      np2 route = lz3.b(SendStateKeys.ROUTE, composer);
      np2 receivingFiles = lz3.b(SendStateKeys.RECEIVING_FILES, composer);
      np2 sendingFiles = lz3.b(SendStateKeys.SENDING_FILES, composer);
      np2 selected = lz3.b(SendStateKeys.SELECTED, composer);
      np2 historyState = lz3.b(HistoryStore.history, composer);
      // The Context read through t7.b is passed to EffectDispose and on3.a, and
      // composer.i(context) decides whether that effect object is rebuilt.
      Context context = (Context) composer.k(t7.b);
      Object remembered = composer.M();
      u10 empty = c80.a;
      // On the first pass the slot read back equals the sentinel c80.a, so a holder starting at
      // TRUE is created and stored. Later passes cast the stored object back to do1 instead of
      // creating a new one, so its value carries over between passes.
      if (remembered == empty) {
         remembered = nz3.c(Boolean.TRUE);
         composer.g0(remembered);
      }
      do1 networkAvailable = (do1) remembered;
      boolean contextChanged = composer.i(context);
      Object disposeEffect = composer.M();
      // The EffectDispose object is recreated when contextChanged is true or on the first pass. It
      // receives the network holder, so that effect and the status logic below share the same flag
      // object.
      if (contextChanged || disposeEffect == empty) {
         disposeEffect = new EffectDispose(context, networkAvailable, 0);
         composer.g0(disposeEffect);
      }
      on3.a(context, (ev0) disposeEffect, composer);
      Object recoveredHolder = composer.M();
      // A second remembered holder, starting at FALSE, backs the recovered flag. It is handed to
      // TransferStateEffect along with the transfer input, and its value later turns a sending
      // state into RECOVERED.
      if (recoveredHolder == empty) {
         recoveredHolder = nz3.c(Boolean.FALSE);
         composer.g0(recoveredHolder);
      }
      do1 recovered = (do1) recoveredHolder;
      TransferState transferValue = (TransferState) transfer.getValue();
      // TransferStateEffect is rebuilt when transferChanged is true or on the first pass; the
      // current transferValue goes to on3.c with it.
      boolean transferChanged = composer.g(transfer);
      Object stateEffect = composer.M();
      if (transferChanged || stateEffect == empty) {
         stateEffect = new TransferStateEffect(transfer, recovered, null, 0);
         composer.g0(stateEffect);
      }
      on3.c((sv0) stateEffect, composer, transferValue);
      boolean isSend;
      // Only Direction.SEND counts as sending; any other direction value, including null, makes
      // isSend false and selects the receiving list and labels.
      if ((Direction) direction.getValue() == Direction.SEND) {
         isSend = true;
      } else {
         isSend = false;
      }
      List sendingValue = (List) sendingFiles.getValue();
      List receivingValue = (List) receivingFiles.getValue();
      Set selectedValue = (Set) selected.getValue();
      // The single | operator makes all four composer calls run on every pass, where || would stop
      // at the first true result.
      boolean filesChanged = composer.g(sendingValue) | composer.g(receivingValue) | composer.h(isSend) | composer.g(selectedValue);
      Object rememberedFiles = composer.M();
      np2 recoveredState;
      // When filesChanged is false and the slot already holds a list, that list is reused as
      // files; otherwise a new one is built and stored below. Both paths set recoveredState to the
      // same recovered holder.
      if (!filesChanged && rememberedFiles != empty) {
         recoveredState = recovered;
      } else {
         ArrayList entries;
         // Sending reads HostFileDto entries and receiving reads FileEntryDto entries. Both are
         // reduced to oy1 objects built from name and size, so the rest of the method handles one
         // shape.
         if (isSend) {
            Iterable source = (List) sendingFiles.getValue();
            int capacity = r30.c(source, 10);
            entries = new ArrayList<>(capacity);
            for (HostFileDto dto : (Iterable<HostFileDto>) source) {
               String name = dto.getName();
               Long size = dto.getSize();
               entries.add(new oy1(name, size));
            }
         } else {
            Iterable source = (List) receivingFiles.getValue();
            int capacity = r30.c(source, 10);
            entries = new ArrayList<>(capacity);
            for (FileEntryDto dto : (Iterable<FileEntryDto>) source) {
               String name = dto.getName();
               Long size = dto.getSize();
               entries.add(new oy1(name, size));
            }
         }
         // A second pass over the pairs adds a flag per file: a file counts as selected when its
         // exact name is in the selected set. For example, files a and b with selected = {b} give
         // the flags false and true.
         int capacity = r30.c(entries, 10);
         ArrayList items = new ArrayList<>(capacity);
         int count = entries.size();
         int index = 0;
         while (index < count) {
            Object element = entries.get(index);
            index++;
            oy1 pair = (oy1) element;
            String name = (String) pair.T;
            Long size = ((Number) pair.U).longValue();
            Boolean isSelected = ((Set) selected.getValue()).contains(name);
            items.add(new o43(name, size, isSelected));
         }
         recoveredState = recovered;
         // The new list is stored back through the composer, so the next pass with unchanged
         // inputs reuses it instead of rebuilding.
         composer.g0(items);
         rememberedFiles = items;
      }
      List files = (List) rememberedFiles;
      TransferState current = (TransferState) transfer.getValue();
      boolean pausedFlag = (Boolean) paused.getValue();
      boolean recoveredFlag = (Boolean) recoveredState.getValue();
      boolean networkFlag = (Boolean) networkAvailable.getValue();
      List records = (List) historyState.getValue();
      // Turns the concrete type of the transfer state into one TransferStatus. The instanceof
      // checks run in this order, and the first match decides.
      boolean none = current instanceof TransferStateNone;
      TransferStatus updateRequired = TransferStatus.UPDATE_REQUIRED;
      TransferStatus noSpace = TransferStatus.NO_SPACE;
      TransferStatus sendError = TransferStatus.SEND_ERROR;
      TransferStatus active = TransferStatus.ACTIVE;
      np2 transferRef = transfer;
      TransferStatus pausedStatus = TransferStatus.PAUSED;
      TransferStatus cancelled = TransferStatus.CANCELLED;
      TransferStatus offline = TransferStatus.OFFLINE;
      TransferStatus unstable = TransferStatus.UNSTABLE;
      TransferStatus recoveredStatus = TransferStatus.RECOVERED;
      TransferStatus connecting = TransferStatus.CONNECTING;
      TransferStatus status;
      if (none) {
         TransferRecord last = (TransferRecord) q30.w(records);
         // An idle screen shows CANCELLED only when the record returned by q30.w is cancelled, its
         // id differs from dismissedId, and it is less than 600000 ms (ten minutes) older than
         // System.currentTimeMillis(). A record stamped five minutes ago stays visible; one from
         // eleven minutes ago falls back to EMPTY.
         if (last != null && last.status == RecordStatus.CANCELLED && !last.id.equals(dismissedId) && System.currentTimeMillis() - last.timestamp < 600000L) {
            status = cancelled;
         } else {
            status = TransferStatus.EMPTY;
         }
      } else if (current instanceof TransferStateIdle) {
         status = TransferStatus.WAITING;
      } else if (current instanceof TransferStateConnecting) {
         status = connecting;
      } else if (current instanceof TransferStateSending) {
         // Paused is checked before recovered, so a sending state that is both paused and
         // recovered reports PAUSED.
         if (pausedFlag) {
            status = pausedStatus;
         } else if (recoveredFlag) {
            status = recoveredStatus;
         } else {
            status = active;
         }
      } else if (current instanceof TransferStatePaused) {
         // A TransferStatePaused state reports UNSTABLE while the remembered network flag is true
         // and OFFLINE once it is false; the separate paused input plays no part here.
         if (networkFlag) {
            status = unstable;
         } else {
            status = offline;
         }
      } else if (current instanceof TransferStateDone) {
         status = TransferStatus.SUCCESS;
      } else if (current instanceof TransferStateFailed) {
         String message = ((TransferStateFailed) current).message;
         // Lower-casing with Locale.ROOT keeps the phrase checks independent of the device
         // language; "ENOSPC: write failed" becomes "enospc: write failed".
         String lower = message.toLowerCase(Locale.ROOT);
         // The status becomes NO_SPACE as soon as er2.i returns true for any of the eight phrases,
         // and SEND_ERROR when it returns false for all of them.
         if (!er2.i(lower, "enospc", false) && !er2.i(lower, "no space left", false)
               && !er2.i(lower, "not enough space", false) && !er2.i(lower, "insufficient space", false)
               && !er2.i(lower, "insufficient storage", false) && !er2.i(lower, "out of disk", false)
               && !er2.i(lower, "disk full", false) && !er2.i(lower, "storage full", false)) {
            status = sendError;
         } else {
            status = noSpace;
         }
      } else {
         // TransferStateError maps to UPDATE_REQUIRED; a state of any other type reaches
         // Failures.fail() and the method returns null.
         if (!(current instanceof TransferStateError)) {
            Failures.fail();
            return null;
         }
         status = updateRequired;
      }
      SendStateKeys keys = SendStateKeys.INSTANCE;
      // cancellable comes from SendStateKeys.isCancellable on the current state. It later decides
      // whether the cancel button and the current-file row appear.
      boolean cancellable = SendStateKeys.isCancellable((TransferState) transferRef.getValue());
      Iterator iterator = files.iterator();
      // total sums the U value of every remembered item, flagged or not, and is the divisor for
      // the fraction and the base of the remaining-bytes figure.
      long total = 0L;
      while (iterator.hasNext()) {
         total = ((Number) ((o43) iterator.next()).U).longValue() + total;
      }
      ProgressDto progressValue = (ProgressDto) progress.getValue();
      String currentFile;
      if (progressValue != null) {
         currentFile = progressValue.getCurrentFile();
      } else {
         currentFile = null;
      }
      // body starts empty and stays empty for ordinals 8, 10 and 11 when the state's message is
      // null, since those cases break without assigning it.
      String body = "";
      // Either a null progress value or a null current file leaves currentFile as "", which the
      // in-flight check below treats as no file in progress.
      if (currentFile == null) {
         currentFile = "";
      }
      // selectedBytes sums U over the items whose V flag is true; with sizes 100, 200 and 300 and
      // only the last two flagged, it is 500.
      ArrayList selectedItems = new ArrayList<>();
      for (Object item : files) {
         if ((Boolean) ((o43) item).V) {
            selectedItems.add(item);
         }
      }
      int selectedCount = selectedItems.size();
      long selectedBytes = 0L;
      int selectedIndex = 0;
      while (selectedIndex < selectedCount) {
         Object item = selectedItems.get(selectedIndex);
         selectedIndex++;
         selectedBytes = ((Number) ((o43) item).U).longValue() + selectedBytes;
      }
      ProgressDto doneProgress = (ProgressDto) progress.getValue();
      long partialBytes;
      if (doneProgress != null) {
         Long done = doneProgress.getDoneBytes();
         // In-flight bytes are added only while a named file is in progress and that name is not
         // yet in the selected set, so a file already summed into selectedBytes is not added
         // again.
         if (currentFile.length() <= 0 || ((Set) selected.getValue()).contains(currentFile)) {
            done = null;
         }
         if (done != null) {
            partialBytes = done;
         } else {
            partialBytes = 0L;
         }
      } else {
         partialBytes = 0L;
      }
      // doneSelected adds the flagged bytes and the in-flight count, e.g. 500 + 150 = 650.
      long doneSelected = selectedBytes + partialBytes;
      // totalHint and doneHint are the raw progress totals. They drive the fraction and labels
      // only when the file sizes sum to zero.
      ProgressDto totalProgress = (ProgressDto) progress.getValue();
      long totalHint;
      if (totalProgress != null) {
         totalHint = totalProgress.getTotalBytes();
      } else {
         totalHint = 0L;
      }
      ProgressDto hintProgress = (ProgressDto) progress.getValue();
      long doneHint;
      if (hintProgress != null) {
         doneHint = hintProgress.getDoneBytes();
      } else {
         doneHint = 0L;
      }
      float fraction;
      // With total = 1000 and doneSelected = 650 the ratio is 0.65. With total 0, totalHint = 400
      // and doneHint = 100 it is 0.25. Both ratios go through fv3.c with the bounds 0.0 and 1.0,
      // and with no positive total at all the fraction is 0 and no division happens.
      if (total > 0L) {
         fraction = fv3.c((float) doneSelected / total, 0.0F, 1.0F);
      } else if (totalHint > 0L) {
         fraction = fv3.c((float) doneHint / totalHint, 0.0F, 1.0F);
      } else {
         fraction = 0.0F;
      }
      // remaining is floored at 0, so a doneSelected above total (e.g. 1200 of 1000) never yields
      // a negative time estimate.
      long remaining = total - doneSelected;
      if (remaining < 0L) {
         remaining = 0L;
      }
      String rateLabel;
      // In paused, offline and unstable states the rate line shows the mobile_progress_saved
      // string instead of a speed.
      if (status != pausedStatus && status != offline && status != unstable) {
         // A zero or negative rate gives an empty label; this check also keeps the division below
         // from ever having a zero divisor.
         if (((Number) rate.getValue()).longValue() <= 0L) {
            composer.X(-463108160);
            composer.q(false);
            rateLabel = "";
         } else if (remaining > 0L) {
            composer.X(954893362);
            String speed = ByteSizeFormatter.formatSpeed(((Number) rate.getValue()).longValue());
            String eta = m44.d(R.string.mobile_eta_left, new Object[]{formatDuration(remaining / ((Number) rate.getValue()).longValue())},
                  composer);
            rateLabel = new StringBuilder(speed).append(" \u00b7 ").append(eta).toString();
            composer.q(false);
         } else {
            composer.X(954897738);
            composer.q(false);
            rateLabel = ByteSizeFormatter.formatSpeed(((Number) rate.getValue()).longValue());
         }
      } else {
         rateLabel = ComposeHelpers.stringInGroup(composer, 954885580, R.string.mobile_progress_saved, composer, false);
      }
      // routeLabel joins the relay or p2p string, the upper-cased route name and, when c71.b(ipv6,
      // Boolean.TRUE) is true, an IPv6 suffix. For example, relay false, route "tcp" and that
      // check true give "<p2p text> · TCP · IPv6".
      RouteState routeValue = (RouteState) route.getValue();
      String routeLabel;
      if (routeValue == null) {
         composer.X(-462885858);
         composer.q(false);
         routeLabel = null;
      } else {
         composer.X(-462885857);
         String path = m44.c(routeValue.relay ? R.string.mobile_path_relay : R.string.mobile_path_p2p, composer);
         String protocol = routeValue.route.toUpperCase(Locale.ROOT);
         routeLabel = path + " \u00b7 " + protocol + (c71.b(routeValue.ipv6, Boolean.TRUE) ? " \u00b7 IPv6" : "");
         composer.q(false);
      }
      // Without route data the label is an em dash rather than null, so ProgressInfo always
      // receives text.
      if (routeLabel == null) {
         routeLabel = "\u2014";
      }
      ProgressInfo progressInfo;
      // A ProgressInfo is built only when some byte total is known and the status is one of six:
      // active, paused, unstable, offline, recovered or connecting. A finished transfer gets null
      // even with totals present.
      if (total > 0L || totalHint > 0L) {
         if (status == active || status == pausedStatus || status == unstable || status == offline || (status == recoveredStatus || status == connecting)) {
            composer.X(954925984);
            // The int cast truncates rather than rounds, so a fraction of 0.657 becomes "65%".
            String percent = (int) (100.0F * fraction) + "%";
            // The bytes label switches to the hint figures when the file sizes sum to zero, e.g.
            // doneHint 100 and totalHint 400 are passed to mobile_bytes_of.
            String bytesLabel = m44.d(R.string.mobile_bytes_of,
                  new Object[]{ByteSizeFormatter.format(total <= 0L ? doneHint : doneSelected), ByteSizeFormatter.format(total > 0L ? total : totalHint)}, composer);
            int doneCount;
            // doneCount counts the items whose V flag is true and is shown against the full list
            // size, e.g. 2 of 3 for mobile_files_ratio. The check throws if the count wraps past
            // Integer.MAX_VALUE.
            if (files.isEmpty()) {
               doneCount = 0;
            } else {
               Iterator countIterator = files.iterator();
               doneCount = 0;
               while (countIterator.hasNext()) {
                  if ((Boolean) ((o43) countIterator.next()).V && ++doneCount < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            }
            String filesRatio = m44.d(R.string.mobile_files_ratio, new Object[]{doneCount, files.size()}, composer);
            // The bar is indeterminate only while connecting with no known file sizes; a
            // connecting transfer whose files add up to more than zero shows a real fraction.
            boolean indeterminate = status == connecting && total == 0L;
            progressInfo = new ProgressInfo(fraction, percent, rateLabel, bytesLabel, routeLabel, filesRatio, indeterminate);
            composer.q(false);
         } else {
            composer.X(-461400865);
            composer.q(false);
            progressInfo = null;
         }
      } else {
         composer.X(-462337313);
         composer.q(false);
         progressInfo = null;
      }
      ProgressDto fileProgress = (ProgressDto) progress.getValue();
      CurrentFileInfo currentFileInfo;
      if (fileProgress != null) {
         // The current-file row is dropped when the progress file name is empty or the transfer is
         // not cancellable.
         if (fileProgress.getCurrentFile().length() <= 0 || !cancellable) {
            fileProgress = null;
         }
         if (fileProgress != null) {
            // Scans the remembered items for the first one whose T passes c71.b against the
            // progress file name; if none does, the loop ends with candidate null.
            Iterator candidates = files.iterator();
            Object candidate;
            do {
               if (!candidates.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = candidates.next();
            } while (!c71.b(((o43) candidate).T, fileProgress.getCurrentFile()));
            o43 match = (o43) candidate;
            // The size shown comes from U of the matched item, and from the progress total bytes
            // when no item matched.
            long displaySize = match != null ? ((Number) match.U).longValue() : fileProgress.getTotalBytes();
            String fileName = fileProgress.getCurrentFile();
            String sizeLabel = ByteSizeFormatter.format(displaySize);
            // fileSelected checks the name against the live selected set, not against the item's
            // stored V flag.
            boolean fileSelected = ((Set) selected.getValue()).contains(fileProgress.getCurrentFile());
            currentFileInfo = new CurrentFileInfo(fileName, sizeLabel, fileSelected);
         } else {
            currentFileInfo = null;
         }
      } else {
         currentFileInfo = null;
      }
      StatusTone tone;
      // Tone by ordinal: 0, 1, 4 and 12 neutral; 2 and 3 accent; 5 and 10 warning; 6, 8 and 9
      // danger; 7 and 11 success. Any other ordinal ends in Failures.fail() and a null result, and
      // every later switch uses the same numbering.
      switch (status.ordinal()) {
         case 0:
         case 1:
         case 4:
         case 12:
            tone = StatusTone.NEUTRAL;
            break;
         case 2:
         case 3:
            tone = StatusTone.ACCENT;
            break;
         case 5:
         case 10:
            tone = StatusTone.WARNING;
            break;
         case 6:
         case 8:
         case 9:
            tone = StatusTone.DANGER;
            break;
         case 7:
         case 11:
            tone = StatusTone.SUCCESS;
            break;
         default:
            Failures.fail();
            return null;
      }
      w21 heroIcon;
      // Ordinals 2 and 7 share the refresh icon. Ordinal 3 picks upload or download by direction,
      // while ordinal 10 always uses download.
      switch (status.ordinal()) {
         case 0:
            heroIcon = (w21) IconSet.emptyIcon.getValue();
            break;
         case 1:
            heroIcon = (w21) IconSet.waitingIcon.getValue();
            break;
         case 2:
            heroIcon = IconSet.refreshIcon();
            break;
         case 3:
            if (isSend) {
               heroIcon = IconSet.uploadIcon();
               break;
            }
            heroIcon = IconSet.downloadIcon();
            break;
         case 4:
            heroIcon = (w21) IconSet.pauseIcon.getValue();
            break;
         case 5:
            heroIcon = (w21) IconSet.networkIcon.getValue();
            break;
         case 6:
            heroIcon = (w21) IconSet.offlineIcon.getValue();
            break;
         case 7:
            heroIcon = IconSet.refreshIcon();
            break;
         case 8:
            heroIcon = IconSet.errorIcon();
            break;
         case 9:
            heroIcon = (w21) IconSet.storageIcon.getValue();
            break;
         case 10:
            heroIcon = IconSet.downloadIcon();
            break;
         case 11:
            heroIcon = IconSet.checkIcon();
            break;
         case 12:
            heroIcon = (w21) IconSet.cancelIcon.getValue();
            break;
         default:
            Failures.fail();
            return null;
      }
      // header starts as the sending or receiving string. Ordinals 0 and 12 replace it with
      // mobile_nav_activity, 11 uses mobile_done, and the rest append " · " and the file count
      // when fileCount > 0. For example, receiving 3 files gives "<receiving> · <3 files>".
      int fileCount = files.size();
      String header = m44.c(isSend ? R.string.mobile_sending : R.string.mobile_receiving, composer);
      String fileCountLabel = m44.d(R.string.mobile_file_count, new Object[]{fileCount}, composer);
      int ordinal = status.ordinal();
      int headerKey;
      if (ordinal != 0) {
         if (ordinal == 11) {
            composer.X(280513785);
            // ComposeHelpers.concat is given " · " and fileCountLabel only for a non-empty list;
            // an empty list leaves just the done text.
            header = m44.c(R.string.mobile_done, composer) + (fileCount > 0 ? ComposeHelpers.concat(" \u00b7 ", fileCountLabel) : "");
            composer.q(false);
         } else if (ordinal != 12) {
            composer.X(280519693);
            composer.q(false);
            if (fileCount > 0) {
               header = header + " \u00b7 " + fileCountLabel;
            }
         } else {
            headerKey = 280517740;
            header = ComposeHelpers.stringInGroup(composer, headerKey, R.string.mobile_nav_activity, composer, false);
         }
      } else {
         headerKey = 280511244;
         header = ComposeHelpers.stringInGroup(composer, headerKey, R.string.mobile_nav_activity, composer, false);
      }
      files.size();
      int titleKey;
      int titleRes;
      String title;
      // Title per ordinal: only ordinals 3 and 11 depend on direction, choosing the
      // sending/receiving or sent/received string; each other ordinal has one fixed resource.
      switch (status.ordinal()) {
         case 0:
            titleKey = 972323964;
            titleRes = R.string.mobile_history_empty;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 1:
            titleKey = 972326364;
            titleRes = R.string.mobile_notif_waiting;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 2:
            titleKey = 972328863;
            titleRes = R.string.mobile_notif_connecting;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 3:
            composer.X(972331389);
            title = m44.c(isSend ? R.string.mobile_notif_sending : R.string.mobile_notif_receiving, composer);
            composer.q(false);
            break;
         case 4:
            titleKey = 972335777;
            titleRes = R.string.mobile_state_paused_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 5:
            titleKey = 972338371;
            titleRes = R.string.mobile_state_unstable_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 6:
            titleKey = 972340994;
            titleRes = R.string.mobile_state_offline_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 7:
            titleKey = 972343652;
            titleRes = R.string.mobile_state_recovered_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 8:
            titleKey = 972346398;
            titleRes = R.string.mobile_transfer_failed;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 9:
            titleKey = 972348899;
            titleRes = R.string.mobile_state_no_space_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 10:
            titleKey = 972351771;
            titleRes = R.string.mobile_update_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         case 11:
            composer.X(972354213);
            title = m44.c(isSend ? R.string.mobile_state_sent_title : R.string.mobile_state_received_title, composer);
            composer.q(false);
            break;
         case 12:
            titleKey = 972358948;
            titleRes = R.string.mobile_state_cancelled_title;
            title = ComposeHelpers.stringInGroup(composer, titleKey, titleRes, composer, false);
            break;
         default:
            composer.X(972323765);
            composer.q(false);
            Failures.fail();
            return null;
      }
      // latest re-reads the transfer value so the body can take message, attempt and delay fields
      // from the concrete state type.
      TransferState latest = (TransferState) transferRef.getValue();
      RouteState routeInfo = (RouteState) route.getValue();
      int relayFlag;
      // relayFlag is 1 only when route data exists and its relay field is true; it chooses between
      // relay and direct body text in the ordinal 3 branch.
      if (routeInfo != null) {
         boolean relay = routeInfo.relay;
         relayFlag = 1;
         if (!relay) {
            relayFlag = 0;
         }
      } else {
         relayFlag = 0;
      }
      int bodyKey;
      int bodyRes;
      String stateText;
      switch (status.ordinal()) {
         case 0:
            bodyKey = 1315876836;
            bodyRes = R.string.mobile_history_empty_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         case 1:
            bodyKey = 1315879396;
            bodyRes = R.string.mobile_state_waiting_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         case 2:
            bodyKey = 1315882055;
            bodyRes = R.string.mobile_state_connecting_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         // Ordinals 3 and 7 share a branch: a RECOVERED status gets the recovered body, and any
         // other status gets relay or direct wording from relayFlag.
         case 3:
         case 7:
            composer.X(1315885957);
            if (status == recoveredStatus) {
               body = ComposeHelpers.stringInGroup(composer, 2137790532, R.string.mobile_state_recovered_body, composer, false);
            } else {
               composer.X(2137874325);
               body = m44.c(relayFlag != 0 ? R.string.mobile_state_relay_body : R.string.mobile_state_direct_body, composer);
               composer.q(false);
            }
            composer.q(false);
            break;
         case 4:
            bodyKey = 1315895459;
            bodyRes = R.string.mobile_state_paused_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         // Ordinal 5 appends a retry line when latest is a TransferStatePaused. The attempt is
         // printed as unsigned text, and the delay is rounded up to whole seconds: delayMillis
         // 1500 gives "2", 1000 gives "1" and 0 gives "0".
         case 5:
            {
               composer.X(2138143684);
               TransferStatePaused offlineState;
               if (latest instanceof TransferStatePaused) {
                  offlineState = (TransferStatePaused) latest;
               } else {
                  offlineState = null;
               }
               body = m44.c(R.string.mobile_state_unstable_body, composer);
               if (offlineState == null) {
                  composer.X(2138272148);
                  composer.q(false);
               } else {
                  composer.X(2138311673);
                  body = body + " " + m44.d(R.string.mobile_retry_attempt,
                        new Object[]{Integer.toUnsignedString(offlineState.attempt), String.valueOf((offlineState.delayMillis + 999L) / 1000L)}, composer);
                  composer.q(false);
               }
               composer.q(false);
               break;
            }
         case 6:
            bodyKey = 1315911652;
            bodyRes = R.string.mobile_state_offline_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         // Ordinals 8, 10 and 11 use the message of the failed, error or done state as the body.
         // They keep the empty default when latest is not of that type or its message is null.
         case 8:
            {
               composer.X(1315917755);
               composer.q(false);
               TransferStateFailed failed;
               if (latest instanceof TransferStateFailed) {
                  failed = (TransferStateFailed) latest;
               } else {
                  failed = null;
               }
               if (failed != null) {
                  stateText = failed.message;
               } else {
                  stateText = null;
               }
               if (stateText == null) {
                  break;
               }
               body = stateText;
               break;
            }
         case 9:
            bodyKey = 1315919077;
            bodyRes = R.string.mobile_state_no_space_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         case 10:
            {
               composer.X(1315925819);
               composer.q(false);
               TransferStateError updateState;
               if (latest instanceof TransferStateError) {
                  updateState = (TransferStateError) latest;
               } else {
                  updateState = null;
               }
               if (updateState != null) {
                  stateText = updateState.message;
               } else {
                  stateText = null;
               }
               if (stateText == null) {
                  break;
               }
               body = stateText;
               break;
            }
         case 11:
            {
               composer.X(1315928091);
               composer.q(false);
               TransferStateDone done;
               if (latest instanceof TransferStateDone) {
                  done = (TransferStateDone) latest;
               } else {
                  done = null;
               }
               if (done != null) {
                  stateText = done.message;
               } else {
                  stateText = null;
               }
               if (stateText == null) {
                  break;
               }
               body = stateText;
               break;
            }
         case 12:
            bodyKey = 1315929446;
            bodyRes = R.string.mobile_state_cancelled_body;
            body = ComposeHelpers.stringInGroup(composer, bodyKey, bodyRes, composer, false);
            break;
         default:
            composer.X(1315877182);
            composer.q(false);
            Failures.fail();
            return null;
      }
      // Primary action per ordinal: none for 0, 2 and 5; show code only when sending at 1; pause
      // only when receiving at 3 and 7; a fixed action for the rest, with 11 reusing DISMISS. Each
      // button here passes 8 as its last argument.
      int actionOrdinal = status.ordinal();
      TransferAction dismiss = TransferAction.DISMISS;
      ActionButton primaryAction;
      switch (actionOrdinal) {
         case 0:
         case 2:
         case 5:
            composer.X(-1608744408);
            composer.q(false);
            primaryAction = null;
            break;
         case 1:
            composer.X(2026276586);
            if (isSend) {
               composer.X(-1609923585);
               String label = m44.c(R.string.mobile_show_code, composer);
               w21 icon = (w21) IconSet.codeIcon.getValue();
               TransferAction action = TransferAction.SHOW_CODE;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
            } else {
               composer.X(-1609811303);
               composer.q(false);
               primaryAction = null;
            }
            composer.q(false);
            break;
         case 3:
         case 7:
            composer.X(2026264882);
            if (isSend) {
               composer.X(-1610290439);
               composer.q(false);
               primaryAction = null;
            } else {
               composer.X(-1610260617);
               String label = m44.c(R.string.client_pause, composer);
               w21 icon = (w21) IconSet.pauseIcon.getValue();
               TransferAction action = TransferAction.PAUSE;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
            }
            composer.q(false);
            break;
         case 4:
            {
               composer.X(2026271788);
               String label = m44.c(R.string.client_resume, composer);
               w21 icon = (w21) PlaybackIcons.playIcon.getValue();
               TransferAction action = TransferAction.RESUME;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         case 6:
            {
               composer.X(2026282304);
               String label = m44.c(R.string.mobile_network_settings, composer);
               w21 icon = (w21) IconSet.networkIcon.getValue();
               TransferAction action = TransferAction.NETWORK_SETTINGS;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         case 8:
            {
               composer.X(2026298641);
               String label = m44.c(R.string.mobile_try_again, composer);
               w21 icon = IconSet.refreshIcon();
               TransferAction action = TransferAction.RETRY;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         case 9:
            {
               composer.X(2026287745);
               String label = m44.c(R.string.mobile_manage_storage, composer);
               w21 icon = (w21) IconSet.storageIcon.getValue();
               TransferAction action = TransferAction.MANAGE_STORAGE;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         case 10:
            {
               composer.X(2026293431);
               String label = m44.c(R.string.mobile_update_action, composer);
               w21 icon = IconSet.downloadIcon();
               TransferAction action = TransferAction.UPDATE;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         case 11:
            {
               composer.X(2026303564);
               String label = m44.c(R.string.mobile_done, composer);
               w21 icon = IconSet.checkIcon();
               primaryAction = new ActionButton(dismiss, label, icon, 8);
               composer.q(false);
               break;
            }
         case 12:
            {
               composer.X(2026308409);
               String label = m44.c(R.string.mobile_start_again, composer);
               w21 icon = IconSet.refreshIcon();
               TransferAction action = TransferAction.START_AGAIN;
               primaryAction = new ActionButton(action, label, icon, 8);
               composer.q(false);
               break;
            }
         default:
            composer.X(2026259265);
            composer.q(false);
            Failures.fail();
            return null;
      }
      ActionButton secondaryAction;
      // Cancel comes first whenever the state is cancellable. Otherwise a close button with
      // DISMISS appears only for SEND_ERROR, NO_SPACE, CANCELLED and UPDATE_REQUIRED, and any
      // other status gets no secondary action.
      if (cancellable) {
         composer.X(55218917);
         String label = m44.c(R.string.mobile_cancel_transfer, composer);
         TransferAction action = TransferAction.CANCEL;
         secondaryAction = new ActionButton(action, label, null, 4);
         composer.q(false);
      } else if (status != sendError && status != noSpace && status != cancelled && status != updateRequired) {
         composer.X(1712160598);
         composer.q(false);
         secondaryAction = null;
      } else {
         composer.X(55228366);
         String label = m44.c(R.string.common_close, composer);
         secondaryAction = new ActionButton(dismiss, label, null, 12);
         composer.q(false);
      }
      // files is the remembered list itself, so while the four file inputs stay unchanged,
      // successive models carry the same list object.
      return new TransferStateModel(status, tone, heroIcon, header, title, body, isSend, cancellable, progressInfo, currentFileInfo, primaryAction, secondaryAction, files);
   }

   // Formats a duration in seconds as "Ns", "Nm Ns" or "Nh Nm".
   public static final String formatDuration(long secs) {
      // Negative inputs are treated as zero, so -5 gives "0s".
      if (secs < 0L) {
         secs = 0L;
      }
      // Under a minute only seconds appear: 45 gives "45s".
      if (secs < 60L) {
         return secs + "s";
      }
      // Under an hour minutes and leftover seconds appear: 125 gives "2m 5s".
      if (secs < 3600L) {
         return secs / 60L + "m " + secs % 60L + "s";
      }
      // From an hour up, seconds are dropped and hours are not split into days: 3725 gives "1h
      // 2m", and 90000 gives "25h 0m".
      return secs / 3600L + "h " + secs % 3600L / 60L + "m";
   }
}
