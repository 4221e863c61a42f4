/*
 * Robolectric tests that check the app's generated R constants against the resources actually
 * loaded at runtime. They compare each constant's class and field name with its resolved resource
 * name, require every ID to appear in some inflated layout, and check the application's label,
 * icon and theme.
 */
package com.talveria.sonic;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        var resources = app.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields include int arrays, which getInt cannot read.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Resource names may contain dots that become underscores in field names, so
                // "Theme.App" must match field Theme_App.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void layoutsHoldEveryView() throws Exception {
        var parent = new FrameLayout(app);
        // Every layout is inflated into the same parent, so an ID passes if any layout declares a
        // view with it.
        for (Field field : R.layout.class.getFields()) LayoutInflater.from(app).inflate(field.getInt(null), parent);
        for (Field field : R.id.class.getFields()) assertNotNull(field.getName(), parent.findViewById(field.getInt(null)));
    }

    @Test
    public void appStartsWithLabelIconAndTheme() {
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
