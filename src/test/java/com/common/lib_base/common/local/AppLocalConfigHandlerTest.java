/*
 * Checks the configuration proxies made by AppLocalConfigHandler.create. Values written through
 * one proxy can be read through a second one made later. Getters for unset keys return the
 * caller's default, null, 0 or false. remove forgets one key by name, and clear forgets them all.
 */
package com.common.lib_base.common.local;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppLocalConfigHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSetThroughOneHandlerAreReadThroughANewOne() {
        IAppLocalConfig writer = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        writer.setToken("abc");
        writer.setUserId(42L);
        writer.setRole(2);
        writer.setNotFirstOpen(true);
        writer.setFirstShowStorageDialog(false);

        // A second proxy sees the first one's values, so the values live in storage reached
        // through the context, not in the proxy object.
        IAppLocalConfig reader = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        assertEquals("abc", reader.getToken(""));
        assertEquals(Long.valueOf(42L), reader.getUserId());
        assertEquals(2, reader.getRole());
        assertTrue(reader.isNotFirstOpen());
        // A stored value wins over the default the caller passes.
        assertFalse(reader.isFirstShowStorageDialog(true));
    }

    @Test
    public void unsetValuesGiveTheCallersDefaultOrEmpty() {
        IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        assertEquals("", config.getToken(""));
        assertTrue(config.isFirstShowStorageDialog(true));
        // An unset user id reads as null, not as 0.
        assertNull(config.getUserId());
        assertEquals(0, config.getTeamShowFlag());
        assertFalse(config.isSwitchMessage());
    }

    @Test
    public void removeAndClearForgetValues() {
        IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        config.setPhone("13800000000");
        config.setTeamName("A队");
        // The key passed to remove is the setter's name without "set". After the removal getPhone
        // falls back to its default, while the team name stays set until clear.
        config.remove("Phone");
        assertEquals("none", config.getPhone("none"));
        assertEquals("A队", config.getTeamName(""));
        config.clear();
        assertEquals("", config.getTeamName(""));
    }
}
