/*
 * Checks a dial view built from an attribute set inside a Robolectric activity. It attaches the
 * dial, then reads private fields by reflection to confirm what the constructor stored. It then
 * feeds values through both SetData overloads and checks the needle angle, the label and the
 * redraw.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galretro.compact800.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Image_Matrix_LineTest {

    /**
     * Reads a private field by reflection; getDeclaredField finds only fields declared on
     * Image_Matrix_Line itself, not inherited ones.
     */
    private static Object field(Object dial, String name) throws ReflectiveOperationException {
        Field field = Image_Matrix_Line.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(dial);
    }

    @Test
    public void builtFromLevelBarAttributesSetDataTurnsTheNeedleLabelsAndRedraws() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backgroundImage, "@drawable/battery_10")
                .addAttribute(R.attr.coverImage, "@drawable/mrs_logo1")
                .addAttribute(R.attr.needleImage, "@drawable/at208_mode_niu6")
                .addAttribute(R.attr.maxValue, "50")
                .addAttribute(R.attr.needleLeft, "8")
                .addAttribute(R.attr.commandName, "LEVEL")
                .build();
        Image_Matrix_Line dial = new Image_Matrix_Line(activity, attrs);
        FrameLayout root = new FrameLayout(activity);
        root.addView(dial);
        activity.setContentView(root);
        assertEquals(120, field(dial, "mtop"));
        assertEquals("LEVEL", field(dial, "command_name"));

        // Clears the invalidation flag so the later check sees only a redraw caused by SetData.
        shadowOf(dial).clearWasInvalidated();
        dial.SetData(25, "5");
        // Runs queued main-looper tasks so any work SetData posts finishes before the asserts.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(180f, (Float) field(dial, "angleB"), 0.001);
        assertEquals("5", field(dial, "str_name"));
        assertTrue(shadowOf(dial).wasInvalidated());
        // Passes 50, the maxValue set above.
        dial.SetData(50);
        assertEquals(216f, (Float) field(dial, "angleB"), 0.001);
    }
}
