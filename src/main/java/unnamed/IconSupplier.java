/*
 * Runs one of thirty zero-argument actions, chosen by the selector fixed at construction, and
 * returns its result. Cases 0, 1 and 11 change app state: they clear the pending app link, launch
 * a background task in the app-link scope, and mark the battery hint as done. Cases 2 to 10 return
 * values such as a random id, a UUID string, mutable state holders, constants, a brush or a new
 * QuirkSettings. Cases 12 to 28 and the default build named vector icons from SVG-style path
 * strings.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class IconSupplier implements ActionFunction {
   /**
    * Picks the case that invoke runs; it is final, so one instance always performs the same
    * action.
    */
   public final int selector;

   public IconSupplier(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         // Setting the shared pending holder to null discards any stored app link before Unit is
         // returned.
         AppLinks.pending.set(null);
         return Unit.INSTANCE;
      case 1:
         CoroutineLauncher.launch(AppLinks.scope, null, null, new BackgroundTask(2, null, 1), 3);
         return Unit.INSTANCE;
      case 2:
         // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to 2147483647:
         // the result is never below 65536 and the sum cannot overflow an int.
         return Integer.valueOf(RandomProvider.DEFAULT.getRandom().nextInt(2147418112) + 65536);
      case 3:
         return UUID.randomUUID().toString();
      case 4:
         return MutableStateFactory.create(null);
      case 5:
         return MutableStateFactory.create(Boolean.valueOf(false));
      case 6:
         return Unit.INSTANCE;
      case 7:
         return EmptyValue.INSTANCE;
      case 8:
         // Builds a solid brush from a fixed packed ARGB integer.
         return new ColorBrush(Colors.fromArgb(1308617531));
      case 9:
         QuirkEntry quirks = BackportedFixQuirk.a;
         return new QuirkSettings();
      case 10:
         return null;
      case 11:
         AppSettings settings = AppSettings.INSTANCE;
         AppSettings.markBatteryHintDone();
         return Unit.INSTANCE;
      case 12:
         String[] boltPaths = new String[]{"M13.5 2 4 13.5h5.5L8.5 22 20 10.5h-6.5z"};
         IconBuilder builder = new IconBuilder("bolt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         String path = boltPaths[0];
         EventWrapper parser = new EventWrapper(6);
         // The parser turns the bolt's single path string into drawing nodes.
         parser.append(path);
         List nodes;
         // If the parser produced no node list, EmptyString.INSTANCE takes its place, so addPath
         // never receives null.
         if(((ArrayList)parser.nodes) == null) {
            nodes = EmptyString.INSTANCE;
         }
         else {
            nodes = (List)parser.nodes;
         }

         // Fills the bolt outline with a brush of the default colour; the next line builds the
         // finished icon from the builder.
         IconBuilder.addPath(builder, nodes, new ColorBrush(ColorValue.DEFAULT), null, 16374);
         return builder.build();
      case 13:
         // From this case onward, each outlined icon is built by LineIcons.create from its path
         // strings and a name.
         return LineIcons.create(new String[]{"M21 12a9 9 0 1 1-2.6-6.4", "M21 3v6h-6"}, "refresh");
      case 14:
         return LineIcons.create(new String[]{"M4.5 16.5a8.5 8.5 0 1 1 15 0", "M12 15.5 15.5 9"}, "gauge");
      case 15:
         return LineIcons.create(new String[]{"M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z", "M12 8v4", "M12 16h.01"}, "alert-circle");
      case 16:
         return LineIcons.create(new String[]{"M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z", "M12 7v5l3 2"}, "clock");
      case 17:
         return LineIcons.create(new String[]{"M5 11h14v10H5z", "M8 11V7a4 4 0 0 1 8 0v4"}, "lock");
      case 18:
         return LineIcons.create(new String[]{"M4 4h6v6H4z", "M14 4h6v6h-6z", "M4 14h6v6H4z", "M14 14h2v2h-2z", "M18 14h2", "M14 18h2", "M18 18h2v2h-2z"}, "qr-code");
      case 19:
         return LineIcons.create(new String[]{"M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "M9 13h6", "M9 17h6"}, "file-text");
      case 20:
         return LineIcons.create(new String[]{"M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "m10 12 5 3-5 3z"}, "file-video");
      case 21:
         return LineIcons.create(new String[]{"M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "M11 14a1 1 0 1 1-2 0 1 1 0 0 1 2 0z", "m6 20 4-4 3 3 2-2 4 4"}, "file-image");
      case 22:
         return LineIcons.create(new String[]{"M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "M10 6v1", "M10 10v1", "M10 14v1", "M11 18a1 1 0 1 1-2 0 1 1 0 0 1 2 0z"}, "file-archive");
      case 23:
         return LineIcons.create(new String[]{"M19 12H5", "m12 19-7-7 7-7"}, "arrow-left");
      case 24:
         return LineIcons.create(new String[]{"M20 20a2 2 0 0 0 2-2V8a2 2 0 0 0-2-2h-7.9a2 2 0 0 1-1.7-.9L9.6 3.9A2 2 0 0 0 7.9 3H4a2 2 0 0 0-2 2v13a2 2 0 0 0 2 2z"}, "folder");
      case 25:
         return LineIcons.create(new String[]{"M3 10.5 12 3l9 7.5", "M5 9.5V21h14V9.5"}, "home");
      case 26:
         return LineIcons.create(new String[]{"M22 2 11 13", "M22 2 15 22 11 13 2 9z"}, "send");
      case 27:
         return LineIcons.create(new String[]{"M12 3v12", "m7 10 5 5 5-5", "M4 20h16"}, "download");
      case 28:
         return LineIcons.create(new String[]{"M17.5 19H9a7 7 0 1 1 6.71-9h1.79a4.5 4.5 0 1 1 0 9z"}, "cloud");
      // Covers selector 29 and any value outside 0 to 29, including negatives, so invoke always
      // returns an icon rather than failing.
      default:
         String[] activityPaths = new String[]{"M22 12h-4l-3 9L9 3l-3 9H2"};
         return LineIcons.create(activityPaths, "activity");
      }
   }
}
