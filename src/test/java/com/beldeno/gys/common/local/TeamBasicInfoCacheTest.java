/*
 * Checks the local cache of a team's basic info in two ways. One test works directly on the DAO
 * from TeamBasicInfoRepository: insert, read back including the nested lists, read by id, update
 * and deleteAll. The other goes through CacheService, which hands back a non-null empty bean when
 * nothing is stored, or else the stored team. Both tests expect to start with nothing cached.
 */
package com.beldeno.gys.common.local;

import android.content.Context;

import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.common.local.db.TeamBasicInfoDao;
import com.beldeno.gys.common.local.db.TeamBasicInfoRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TeamBasicInfoCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the team two city ids, one category and one job area, so that the round trip covers
     * each list field and not only plain values.
     */
    private static TeamBasicInfoAddRequestBean team() {
        TeamBasicInfoAddRequestBean bean = new TeamBasicInfoAddRequestBean();
        bean.setTeamName("钢结构一队");
        bean.setPersonNum(12);
        bean.setWhereCityIds(Arrays.asList(110000, 110100));
        TeamBasicInfoAddRequestBean.CategorysBean category = new TeamBasicInfoAddRequestBean.CategorysBean();
        category.setCategoryId(7);
        category.setCategoryName("钢结构");
        bean.setCategorys(new ArrayList<>(Arrays.asList(category)));
        TeamBasicInfoAddRequestBean.JobAreasBean area = new TeamBasicInfoAddRequestBean.JobAreasBean();
        area.setProvinceId(110000);
        area.setProvinceName("北京市");
        area.setCityId(110100);
        area.setCityName("北京市");
        bean.setJobAreas(new ArrayList<>(Arrays.asList(area)));
        return bean;
    }

    @Test
    public void theRoomCacheStoresAndReadsATeamWithItsLists() {
        TeamBasicInfoDao dao = new TeamBasicInfoRepository(context).getTeamBasicInfoDao();
        // Precondition: a new database holds no team, and the read gives null rather than an empty
        // bean.
        assertNull(dao.getTeamBasicInfo());
        dao.insert(team());

        TeamBasicInfoAddRequestBean read = dao.getTeamBasicInfo();
        assertEquals("钢结构一队", read.getTeamName());
        assertEquals(12, read.getPersonNum());
        // List equality compares the elements in order, so the ids must come back as 110000 then
        // 110100.
        assertEquals(Arrays.asList(110000, 110100), read.getWhereCityIds());
        assertEquals("钢结构", read.getCategorys().get(0).getCategoryName());
        assertEquals("北京市", read.getJobAreas().get(0).getProvinceName());
        // The dbId on the bean read back finds the same row by id.
        assertEquals(read.getTeamName(), dao.getTeamBasicInfo(read.getDbId()).getTeamName());

        read.setTeamName("钢结构二队");
        // The bean passed here is the one read back, so it carries the dbId the update needs to
        // find the row.
        dao.update(read);
        assertEquals("钢结构二队", dao.getTeamBasicInfo().getTeamName());
        dao.deleteAll();
        // After deleteAll the read gives null again, as it did on the empty database.
        assertNull(dao.getTeamBasicInfo());
    }

    @Test
    public void cacheServiceGivesBackTheTeamItKeptOrANewOne() {
        // When nothing is cached, a new bean is returned, so callers need no null check.
        TeamBasicInfoAddRequestBean empty = CacheService.getTeamBasicInfo(context);
        assertNotNull(empty);
        assertNull(empty.getTeamName());

        // Stores the team through the service, then reads it back, nested job area included.
        CacheService.setTeamBasicInfo(context, team());
        TeamBasicInfoAddRequestBean kept = CacheService.getTeamBasicInfo(context);
        assertEquals("钢结构一队", kept.getTeamName());
        assertEquals("北京市", kept.getJobAreas().get(0).getCityName());
    }
}
