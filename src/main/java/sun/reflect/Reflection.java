package sun.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every method but getCallerClass forwards to jdk.internal.reflect.Reflection with the same
 * arguments, except that the access checks receive a class instead of an object.
 */
public class Reflection {
    /**
     * The class of the caller of the method that calls this one. Frame 0 is this method and frame
     * 1 the method asking, so the answer is frame 2; reflection frames are skipped.
     */
    public static Class<?> getCallerClass() {
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.skip(2).findFirst().map(StackWalker.StackFrame::getDeclaringClass).orElse(null));
    }

    public static int getClassAccessFlags(Class<?> c) {
        return jdk.internal.reflect.Reflection.getClassAccessFlags(c);
    }

    public static void ensureMemberAccess(Class<?> currentClass, Class<?> memberClass, Object target, int modifiers) throws IllegalAccessException {
        // Only the runtime class of target is passed on. A null target becomes a null class rather
        // than being dereferenced.
        jdk.internal.reflect.Reflection.ensureMemberAccess(currentClass, memberClass, target != null ? target.getClass() : null, modifiers);
    }

    public static boolean verifyMemberAccess(Class<?> currentClass, Class<?> memberClass, Object target, int modifiers) {
        // Applies the same target conversion as ensureMemberAccess, but reports the result as a
        // boolean instead of throwing.
        return jdk.internal.reflect.Reflection.verifyMemberAccess(currentClass, memberClass, target != null ? target.getClass() : null, modifiers);
    }

    /**
     * The varargs arrive as a single array. A call with no names passes an empty array.
     */
    public static void registerFieldsToFilter(Class<?> containingClass, String... fieldNames) {
        jdk.internal.reflect.Reflection.registerFieldsToFilter(containingClass, fieldNames);
    }

    public static void registerMethodsToFilter(Class<?> containingClass, String... methodNames) {
        jdk.internal.reflect.Reflection.registerMethodsToFilter(containingClass, methodNames);
    }

    public static Field[] filterFields(Class<?> containingClass, Field[] fields) {
        return jdk.internal.reflect.Reflection.filterFields(containingClass, fields);
    }

    public static Method[] filterMethods(Class<?> containingClass, Method[] methods) {
        return jdk.internal.reflect.Reflection.filterMethods(containingClass, methods);
    }

    /**
     * Tests if the given method is caller-sensitive.
     */
    public static boolean isCallerSensitive(final Method method) {
        return jdk.internal.reflect.Reflection.isCallerSensitive(method);
    }
}
