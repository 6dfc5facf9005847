/*
 * Inflates the menu drawer layout through data binding and checks that each public view or
 * nested-binding field of the result is set, including the song title inside the included nav
 * header. It then calls DataBinderMapperImpl directly with a view tagged as the song row layout:
 * asking for another layout id must throw IllegalArgumentException, and asking for song_item
 * itself yields null.
 */
package com.sylaza.vietmobi.music;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.sylaza.vietmobi.music.databinding.FragmentMenuDrawerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** DataBinderMapperImpl: a known layout binds, a wrong root tag throws, an unknown layout gives null. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void mapperBindsKnownLayoutRejectsWrongTagAndSkipsUnknownLayout() throws Exception {
        Application app = TestApp.phone();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppThemeNormalLight)), R.layout.fragment_menu_drawer, null, false);
        assertTrue(binding instanceof FragmentMenuDrawerBinding);
        // getFields sees only public fields, and the field name is passed as the assert message so
        // a null names the missing view.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))
                assertNotNull(field.getName(), field.get(binding));
        }
        assertNotNull(((FragmentMenuDrawerBinding) binding).navHeader.songTitle);

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        view.setTag("layout/song_item_0");
        try {
            // The tag names song_item while the id asked for is fragment_recyclerview, so the
            // mapper must reject the mismatch; reaching fail() means it did not.
            mapper.getDataBinder(null, view, R.layout.fragment_recyclerview);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertNull(mapper.getDataBinder(null, view, R.layout.song_item));
    }
}
