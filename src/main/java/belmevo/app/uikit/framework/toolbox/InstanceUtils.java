/*
 * Saves and restores the fields of an object that are marked with InstanceStateField, using a
 * Bundle, so that view model state survives when its host is recreated. saveState walks the
 * object's class and each superclass up to Object. It reads every marked field by reflection and
 * writes it through putValue into a nested Bundle under the key MVVM_BUNDLE. restoreState walks
 * the same chain and writes each value back by field name. Only the value types that putValue
 * handles are ever stored.
 */
package belmevo.app.uikit.framework.toolbox;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.databinding.ObservableField;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

import belmevo.app.fundamental.analytics.Logger;

public class InstanceUtils {
    public static final String TAG = InstanceUtils.class.getName();

    /**
     * Does nothing when the Bundle has no MVVM_BUNDLE entry. Keys are plain field names, so a
     * marked field whose key is absent reads back as null and that null is still assigned.
     */
    static void restoreState(Bundle savedInstanceState, Object instance) {
        Bundle objectState = savedInstanceState.getBundle("MVVM_BUNDLE");
        if (objectState == null) {
            return;
        }
        Class<?> type = instance.getClass();
        // Stopping at Object limits the walk to declared app classes, while superclass fields,
        // such as the view model's initialized flag, are reached on later passes.
        while (type != null && !Object.class.equals(type)) {
            for (Field field : type.getDeclaredFields()) {
                InstanceStateField fieldStatus = field.getAnnotation(InstanceStateField.class);
                if (fieldStatus == null) {
                    continue;
                }

                Object fieldValue;
                try {
                    // setAccessible lets private fields be read. A field that still cannot be read
                    // is logged and skipped.
                    field.setAccessible(true);
                    fieldValue = field.get(instance);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                Object value = objectState.get(field.getName());
                // An ObservableField keeps its instance and only its content is replaced, so
                // anything observing it stays attached. Other fields are reassigned directly, and
                // a failed assignment, such as null into a primitive field, is logged and skipped.
                if (fieldValue instanceof ObservableField) {
                    ObservableField originField = (ObservableField) fieldValue;
                    //noinspection unchecked
                    originField.set(value);
                } else {
                    try {
                        field.set(instance, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            type = type.getSuperclass();
        }
    }

    /**
     * Keys are field names, so a superclass field with the same name as a subclass field is
     * visited later and overwrites the subclass value.
     */
    static void saveState(Bundle savedInstanceState, Object instance) {
        Bundle objectState = new Bundle();
        Class<?> type = instance.getClass();
        while (type != null && !Object.class.equals(type)) {
            for (Field field : type.getDeclaredFields()) {
                InstanceStateField fieldStatus = field.getAnnotation(InstanceStateField.class);
                if (fieldStatus == null) {
                    continue;
                }

                Object fieldValue;
                try {
                    field.setAccessible(true);
                    fieldValue = field.get(instance);
                } catch (Exception e) {
                    Logger.debug(TAG, "保存实例失败" + e);
                    continue;
                }

                putValue(objectState, field.getName(), fieldValue);
            }
            type = type.getSuperclass();
        }
        // Stored under the same key that restoreState reads.
        savedInstanceState.putBundle("MVVM_BUNDLE", objectState);
    }

    /**
     * Null and any type other than the six checked below write nothing. For example, an
     * ObservableField holding Integer 3 unwraps to 3 and is stored with putInt, while one holding
     * a List is dropped.
     */
    private static void putValue(Bundle objectState, String key, Object fieldValue) {
        // 使用ObservableField的数据,如果为Null，则不会被存入到Bundle
        if (fieldValue instanceof ObservableField) {
            ObservableField originField = (ObservableField) fieldValue;
            Object originValue = originField.get();
            // The unwrapped value goes through the same type checks, so a nested ObservableField
            // unwraps again.
            putValue(objectState, key, originValue);
        } else if (fieldValue instanceof Integer) {
            objectState.putInt(key, (int) fieldValue);
        } else if (fieldValue instanceof Float) {
            objectState.putFloat(key, (float) fieldValue);
        } else if (fieldValue instanceof Long) {
            objectState.putLong(key, (long) fieldValue);
        } else if (fieldValue instanceof Double) {
            objectState.putDouble(key, (double) fieldValue);
        } else if (fieldValue instanceof String) {
            objectState.putString(key, (String) fieldValue);
        } else if (fieldValue instanceof Boolean) {
            objectState.putBoolean(key, (boolean) fieldValue);
        }
    }

    /**
     * Runtime retention lets getAnnotation see the marker during both walks, and Keep preserves it
     * through shrinking.
     */
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @Keep
    public @interface InstanceStateField {
    }

}
