/*
 * Two checks on the local greenDAO tables. The first creates one entity per DAO in a "test"
 * database by reflection, fills each column with a value derived from its type and ordinal, writes
 * and reloads it, and collects every column that came back different. The second lets the start's
 * city and tag syncs finish, drops both managers and empties their tables, stops the server, and
 * expects both list calls to report an error.
 */
package com.uu.leasingcar.sync;

import com.uu.foundation.common.http.DMListener;
import com.uu.greendao.gen.DaoSession;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.utils.CityUtils;
import com.uu.leasingcar.common.tags.model.TagDataManager;
import com.uu.leasingcar.common.tags.model.db.TagBean;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.stub.server.AppTestRunner;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class LocalTablesTest {

    /**
     * Gives every column a value fixed by its type and ordinal, so the value written can be
     * recomputed when checking. For ordinal 3: a long column gets 1003L, an int 103, a float 3.5f,
     * a double 3.25, a boolean false, and any other type the string "v3".
     */
    private static Object sample(Class<?> type, int n) {
        if (type == Long.class || type == long.class) return 1000L + n;
        if (type == Integer.class || type == int.class) return 100 + n;
        if (type == Float.class || type == float.class) return n + 0.5f;
        if (type == Double.class || type == double.class) return n + 0.25;
        if (type == Boolean.class || type == boolean.class) return n % 2 == 0;
        return "v" + n;
    }

    /**
     * setAccessible lets the test read and write fields whatever their visibility.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Every column a sync writes comes back from the table into the field it was taken from. */
    @Test
    public void everyEntityKeepsEveryColumnThroughItsTable() throws Exception {
        DaoSession session = new DataDBManager("test").getDaoSession();
        List<String> wrong = new ArrayList<>();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            @SuppressWarnings("unchecked")
            AbstractDao<Object, ?> table = (AbstractDao<Object, ?>) dao;
            // The entity class is the first type argument of the DAO's generic superclass,
            // AbstractDao<T, K>; this cast needs the DAO class to extend a parameterized
            // AbstractDao directly.
            Class<?> type = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // newInstance needs a no-argument constructor on each entity.
            Object entity = type.newInstance();
            Property[] columns = dao.getProperties();
            for (Property column : columns) {
                field(type, column.name).set(entity, sample(column.type, column.ordinal));
            }
            table.insertOrReplace(entity);
            // detachAll clears the DAO's identity scope, so loadAll rebuilds the entity from the
            // table instead of returning the object just written.
            table.detachAll();
            // Takes the first row, which is the inserted entity only while the table holds nothing
            // else.
            Object back = table.loadAll().get(0);
            for (Property column : columns) {
                Object value = field(type, column.name).get(back);
                // equals compares boxed values, so a column must come back as the same boxed type:
                // an int column with ordinal 2 must return Integer 102, not a Long.
                if (!sample(column.type, column.ordinal).equals(value)) {
                    wrong.add(type.getSimpleName() + "." + column.name + " = " + value);
                }
            }
        }
        // Comparing with an empty list makes a failure print every wrong column at once.
        assertEquals(new ArrayList<String>(), wrong);
    }

    /**
     * With nothing cached and the server gone, the city and tag lists answer with an error; the
     * managers are dropped once the start's syncs are written, so they open this test's tables.
     */
    @Test
    public void anEmptyTableWhoseSyncFailsReportsTheError() throws Exception {
        settle();
        final int[] drained = {0};
        CityDataManager.getInstance().getAllAreaList(false, new DMListener<List<CityBean>>() {
            @Override
            public void onFinish(List<CityBean> data) {
                drained[0]++;
            }
        });
        TagDataManager.getInstance().getAllTagList(false, new DMListener<List<TagBean>>() {
            @Override
            public void onFinish(List<TagBean> data) {
                drained[0]++;
            }
        });
        // Both first calls must answer before the managers are cleared, so no sync from the start
        // writes into the tables emptied below.
        waitUntil(() -> drained[0] == 2);
        CityDataManager.clearInstance();
        TagDataManager.clearInstance();
        // Opens the database under the city module key and empties its city and tag tables.
        DaoSession session = new DataDBManager(CityUtils.sModuleKey).getDaoSession();
        session.getCityBeanDao().deleteAll();
        session.getTagBeanDao().deleteAll();
        // With the server stopped, the next syncs cannot succeed.
        AppTestRunner.server.stop();
        final String[] errors = new String[2];
        CityDataManager.getInstance().getAllAreaList(new DMListener<List<CityBean>>() {
            @Override
            public void onFinish(List<CityBean> data) {
            }

            @Override
            public void onError(String error) {
                errors[0] = error;
            }
        });
        TagDataManager.getInstance().getAllTagList(new DMListener<List<TagBean>>() {
            @Override
            public void onFinish(List<TagBean> data) {
            }

            @Override
            public void onError(String error) {
                errors[1] = error;
            }
        });
        // Only onError records anything, so the wait ends only once both managers have reported an
        // error.
        waitUntil(() -> errors[0] != null && errors[1] != null);
        // With the city table empty, an empty id list still maps to an empty name.
        assertEquals("", CityBean.getNameForIds(""));
    }
}
