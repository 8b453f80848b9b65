/*
 * Bundles a list of pointer changes with an optional platform MotionEvent and derives a small
 * integer event kind from them. The constructor copies classification, button state and meta state
 * from the event, using 0 for each when there is none. It then maps the masked action and the
 * classification to actionKind. Without an event, the kind comes from scanning the pointer list
 * instead. currentEvent re-reads the event from the holder on every call.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * Pointer event data: the pointer changes, the platform motion event and the derived event kind.
 */
public final class MotionEventInfo
{
   public final List pointers;
   public final EventHolder eventHolder;
   public final int classification;
   public final int buttonState;
   public final int metaState;
   /**
    * Not final, so the derived kind can be overwritten after construction. The codes are set only
    * by this constructor, for example 1 for a plain down and 6 for a scroll.
    */
   public int actionKind;

   public MotionEventInfo(List pointers, EventHolder eventHolder)
   {
      this.pointers = pointers;
      this.eventHolder = eventHolder;

      MotionEvent event = currentEvent();
      this.classification = event != null ? event.getClassification() : 0;

      MotionEvent event2 = currentEvent();
      this.buttonState = event2 != null ? event2.getButtonState() : 0;

      MotionEvent event3 = currentEvent();
      this.metaState = event3 != null ? event3.getMetaState() : 0;

      MotionEvent currentEvent = currentEvent();
      int actionKind = 0;

      if (currentEvent != null)
      {
         int classification = currentEvent.getClassification();
         boolean isScrolling = false;
         if (classification == 3)
         {
            isScrolling = true;
         }
         boolean isDragging = false;
         if (currentEvent.getClassification() == 5)
         {
            isDragging = true;
         }

         // Each pointer action gets a separate code for classification 3, for classification 5 and
         // for neither. A down gives 10, 7 or 1 respectively, and hover move shares the move codes
         // 11, 8 and 3.
         switch (currentEvent.getActionMasked())
         {
            case MotionEvent.ACTION_DOWN:
            {
               if (isScrolling)
               {
                  actionKind = 10;
               }
               else if (isDragging)
               {
                  actionKind = 7;
               }
               else
               {
                  actionKind = 1;
               }
               break;
            }

            case MotionEvent.ACTION_UP:
            {
               if (isScrolling)
               {
                  actionKind = 12;
               }
               else if (isDragging)
               {
                  actionKind = 9;
               }
               else
               {
                  actionKind = 2;
               }
               break;
            }

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_HOVER_MOVE:
            {
               if (isScrolling)
               {
                  actionKind = 11;
               }
               else if (isDragging)
               {
                  actionKind = 8;
               }
               else
               {
                  actionKind = 3;
               }
               break;
            }

            // Secondary pointer down and up reuse the primary codes except under classification 5,
            // where both give 8, the move code, instead of 7 or 9.
            case MotionEvent.ACTION_POINTER_DOWN:
            {
               if (isScrolling)
               {
                  actionKind = 10;
               }
               else if (isDragging)
               {
                  actionKind = 8;
               }
               else
               {
                  actionKind = 1;
               }
               break;
            }

            case MotionEvent.ACTION_POINTER_UP:
            {
               if (isScrolling)
               {
                  actionKind = 12;
               }
               else if (isDragging)
               {
                  actionKind = 8;
               }
               else
               {
                  actionKind = 2;
               }
               break;
            }

            // Scroll and hover enter or exit ignore the classification; any action without its own
            // case leaves the kind at 0.
            case MotionEvent.ACTION_SCROLL:
            {
               actionKind = 6;
               break;
            }

            case MotionEvent.ACTION_HOVER_ENTER:
            {
               actionKind = 4;
               break;
            }

            case MotionEvent.ACTION_HOVER_EXIT:
            {
               actionKind = 5;
               break;
            }

            default:
            {
               actionKind = 0;
               break;
            }
         }
      }
      else
      {
         // No platform event: derive the kind from the pointer changes.
         int size = pointers.size();
         // The first pointer that passes either check decides the kind, and flinging out is tested
         // before draggable. A flinging pointer gives 2 and a draggable one gives 1. If no pointer
         // matches, including when the list is empty, the kind is 3.
         int i = 0;
         while (true)
         {
            if (i >= size)
            {
               actionKind = 3;
               break;
            }

            PointerData pointerData = (PointerData) pointers.get(i);
            if (PointerChecks.isFlingingOut(pointerData))
            {
               actionKind = 2;
               break;
            }
            if (PointerChecks.isDraggable(pointerData))
            {
               actionKind = 1;
               break;
            }
            i++;
         }
      }
      this.actionKind = actionKind;
   }

   /**
    * Returns null when there is no holder; otherwise the holder's wrapper must be a
    * MotionEventWrapper, or the cast throws.
    */
   public final MotionEvent currentEvent()
   {
      EventHolder eventHolder = this.eventHolder;
      if (eventHolder != null)
      {
         MotionEvent androidEvent = (MotionEvent) ((MotionEventWrapper) eventHolder.wrapper).event;
         return androidEvent;
      }
      else
      {
         return null;
      }
   }
}
