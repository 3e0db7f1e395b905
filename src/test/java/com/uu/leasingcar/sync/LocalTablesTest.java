package com.uu.leasingcar.sync;

import com.uu.greendao.gen.DaoSession;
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

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class LocalTablesTest {

    private static Object sample(Class<?> type, int n) {
        if (type == Long.class || type == long.class) return 1000L + n;
        if (type == Integer.class || type == int.class) return 100 + n;
        if (type == Float.class || type == float.class) return n + 0.5f;
        if (type == Double.class || type == double.class) return n + 0.25;
        if (type == Boolean.class || type == boolean.class) return n % 2 == 0;
        return "v" + n;
    }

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
            Class<?> type = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Object entity = type.newInstance();
            Property[] columns = dao.getProperties();
            for (Property column : columns) {
                field(type, column.name).set(entity, sample(column.type, column.ordinal));
            }
            table.insertOrReplace(entity);
            table.detachAll();
            Object back = table.loadAll().get(0);
            for (Property column : columns) {
                Object value = field(type, column.name).get(back);
                if (!sample(column.type, column.ordinal).equals(value)) {
                    wrong.add(type.getSimpleName() + "." + column.name + " = " + value);
                }
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }
}
