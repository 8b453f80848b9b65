/*
 * Builds a ColorStateList from a color-selector XML resource. createFromXml skips ahead to the
 * first start tag and hands the parser to parseSelector. parseSelector reads each item's color,
 * its optional alpha factor and its optional L* target. It turns every other attribute into a
 * state id that is positive when true and negative when false. Colors and state specs are gathered
 * in growing arrays that are cut to exact size at the end. An item whose color points at a
 * resource that is not a plain color is parsed recursively, and its default color is used.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pro.norravan.app.R;

public abstract class ColorStateListParser {
    /**
     * A per-thread TypedValue that parseSelector reuses for resources.getValue, so items do not
     * each allocate one; being thread-local, threads never share the mutable instance.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int depth;
        // The attribute set is a view over this same parser, so it always shows the tag the parser
        // currently stands on; parseSelector depends on that when it reads each item's attributes.
        AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        do {
            // XmlPullParser event 2 is START_TAG and 1 is END_DOCUMENT; text and other events are
            // skipped until the first element or the end of input.
            depth = parser.next();
            if (depth == 2) {
                break;
            }
        } while (depth != 1);
        if (depth == 2) {
            return parseSelector(resources, parser, asAttributeSet, theme);
        }
        // Reached only when the input ends before any element.
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items sit one level below the selector; innerDepth lets deeper tags be ignored and
        // identifies the selector's own end tag.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Both arrays start with room for 20 entries, grow on demand further down, and are copied
        // to exact size before returning.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            // Event 3 is END_TAG; an end tag shallower than the item level closes the selector and
            // ends the list, as END_DOCUMENT does.
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only start tags named item at item depth are read; other names and nested tags fall
            // through without adding an entry.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] attrs = ColorStateListAttrs.item;
                TypedArray obtainAttributes;
                // With a theme, theme attribute references in the item are resolved; without one,
                // only plain resource values are read.
                if (theme == null) {
                    obtainAttributes = resources.obtainAttributes(attributeSet, attrs);
                } else {
                    obtainAttributes = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                // Index 0 of the item attribute array holds the color; -1 means the value is not a
                // resource reference, so it is read directly as a color.
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // Passing true follows references to the final value, so the type checked
                    // below is that of the resolved resource.
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // Anything that is not a plain color value is read as a nested color state list.
                    if (type < 28 || type > 31) {
                        // TypedValue types 28 to 31 are the color integer types; any other type
                        // goes to the nested parse, and if that parse throws, the attribute is
                        // read as a color, with -65281 as the fallback.
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float alphaModulation;
                // Index 1 takes precedence over index 3; with neither, the factor is 1, which
                // leaves alpha untouched.
                if (obtainAttributes.hasValue(1)) {
                    alphaModulation = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    alphaModulation = obtainAttributes.getFloat(3, 1.0f);
                } else {
                    alphaModulation = 1.0f;
                }
                float lStar;
                // From API 31 index 2 wins when present, otherwise index 4 is used; the -1 default
                // falls outside 0..100, so no L* adjustment follows.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                }
                // The typed array is released here because the remaining steps read only the raw
                // attribute set.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Every attribute other than the color, the two alpha attributes and lStar counts
                // as a state: a true value stores its id and a false one stores the negated id,
                // which StateSet matching treats as a state that must be absent, e.g.
                // state_pressed="false" becomes -android.R.attr.state_pressed.
                for (int i6 = 0; i6 < attributeCount; i6++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i6);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int i7 = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(i6, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = i7;
                    }
                }
                // Copies just the stateCount filled entries into an array of that length.
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                // The color is rewritten only for an alpha factor other than 1 or an L* within
                // 0..100; the alpha is rounded and clamped to 0..255, e.g. alpha 255 with factor
                // 0.5 gives (int)(127.5 + 0.5) = 128.
                if (alphaModulation != 1.0f || hasLStar) {
                    int alpha = (int) (Color.alpha(color) * alphaModulation + 0.5f);
                    if (alpha < 0) {
                        alpha = 0;
                    } else if (alpha > 255) {
                        alpha = 255;
                    }
                    adjust: {
                        if (hasLStar) {
                            HctColor source = HctColor.fromInt(color);
                            float hue = source.hue;
                            float highChroma = source.chroma;
                            ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                            // A chroma below 1, or an L* that rounds to 0 or 100, skips the search
                            // and uses the grey of that L* from lstarToArgb.
                            if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                } else {
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                float lowChroma = 0.0f;
                                float tryChroma = highChroma;
                                boolean firstPass = true;
                                HctColor best = null;
                                // Bisect the chroma, and within each step the lightness, for a color of the requested L*.
                                while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                    // Each chroma step restarts the lightness bisection with fresh
                                    // bounds and a fresh best candidate.
                                    float bestDelta = 1000.0f;
                                    float high = 100.0f;
                                    float low = 0.0f;
                                    float bestDistance = 1000.0f;
                                    HctColor candidate = null;
                                    // Bisects the first fromJch argument over 0..100 until the
                                    // interval is narrower than 0.01. Each sample becomes an sRGB
                                    // color whose linearized channels are weighted by the Y row of
                                    // sRGBToXYZ and divided by 100. That Y then goes through the
                                    // CIE L* curve, linear below 0.008856452 and 116·cbrt(y) − 16
                                    // above, e.g. y = 0.18 gives about 49.5.
                                    while (Math.abs(low - high) > 0.01f) {
                                        float mid = (high - low) / 2.0f + low;
                                        int argb = HctColor.fromJch(mid, tryChroma, clampedHue).toInt(ViewingConditions.DEFAULT);
                                        float red = ColorMath.linearized(Color.red(argb));
                                        float green = ColorMath.linearized(Color.green(argb));
                                        float blue = ColorMath.linearized(Color.blue(argb));
                                        float[] yRow = ColorMath.sRGBToXYZ[1];
                                        float redPart = red * yRow[0];
                                        float redGreenPart = green * yRow[1] + redPart;
                                        float y = (blue * yRow[2] + redGreenPart) / 100.0f;
                                        float lstarValue;
                                        if (y <= 0.008856452f) {
                                            lstarValue = y * 903.2963f;
                                        } else {
                                            lstarValue = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float abs = Math.abs(lStar - lstarValue);
                                        // A sample counts only when its L* is within 0.2 of the
                                        // target and its hue drift is at most 1. Drift is measured
                                        // by rebuilding the sample at the clamped hue with its own
                                        // J and chroma and scoring the difference as 1.41·dE^0.63.
                                        if (abs < 0.2f) {
                                            HctColor found = HctColor.fromInt(argb);
                                            HctColor reference = HctColor.fromJch(found.j, found.chroma, clampedHue);
                                            float deltaJ = found.jstar - reference.jstar;
                                            float deltaA = found.astar - reference.astar;
                                            float deltaB = found.bstar - reference.bstar;
                                            float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                    0.63) * 1.41);
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                bestDelta = abs;
                                                candidate = found;
                                            }
                                        }
                                        // Both bests start at 1000, so this early exit fires only
                                        // after an exact match.
                                        if (bestDelta == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        // A sample that is too dark raises the lower bound, one
                                        // that is too light lowers the upper bound.
                                        if (lstarValue < lStar) {
                                            low = mid;
                                        } else {
                                            high = mid;
                                        }
                                    }
                                    // The first pass tries the source's full chroma and returns at
                                    // once if a match is found. After that the chroma is bisected:
                                    // a success records the candidate and raises lowChroma, a
                                    // failure lowers highChroma, until the range is narrower than
                                    // 0.4.
                                    if (firstPass) {
                                        if (candidate != null) {
                                            color = candidate.toInt(viewingConditions);
                                            break adjust;
                                        }
                                        tryChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                        firstPass = false;
                                    } else {
                                        if (candidate == null) {
                                            highChroma = tryChroma;
                                        } else {
                                            best = candidate;
                                            lowChroma = tryChroma;
                                        }
                                        tryChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma produced a match, the result falls back to the grey
                                // of the requested L*.
                                if (best == null) {
                                    color = ColorMath.lstarToArgb(lStar);
                                } else {
                                    color = best.toInt(viewingConditions);
                                }
                            } else {
                                color = ColorMath.lstarToArgb(lStar);
                            }
                        }
                    }
                    // Keeps the RGB of the possibly adjusted color and replaces its alpha with the
                    // one computed from the original color's alpha.
                    color = 0xffffff & color | alpha << 24;
                }
                int newCount = count + 1;
                int growSize = 8;
                // New capacity is 8 when count is at most 4, otherwise twice count; with the
                // initial 20 the first growth happens at count 20, giving 40.
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Taking the existing component type keeps the new array an int[][], so the
                    // later copy into finalSpecs succeeds.
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        growSize = count * 2;
                    }
                    Object[] grownSpecs = (Object[]) Array.newInstance(componentType, growSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // An empty selector yields a list with no entries.
        int[] finalColors = new int[count];
        int[][] finalSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalSpecs, 0, count);
        return new ColorStateList(finalSpecs, finalColors);
    }
}
