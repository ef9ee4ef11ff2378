/*
 * Classifies observer classes by reflection and memoizes the result in two static maps. A class
 * gets kind 2 when a sibling "_LifecycleAdapter" class with a constructor taking the class exists.
 * A class without annotated handler methods also gets kind 2 when all its observer supertypes are
 * kind 2; their adapter constructors are then merged. Every other class gets kind 1. Supertypes
 * are classified first through recursion, so their cached constructor lists are ready when a
 * subclass reads them.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverRegistry {
    /**
     * Maps a Class to its Integer kind. Each path of getObserverKind stores the kind before
     * returning it.
     */
    public static final HashMap observerKindCache = new HashMap<>();
    /**
     * Maps a Class to its list of adapter constructors. Only kind-2 classes get an entry, which
     * the subclass merging below depends on.
     */
    public static final HashMap observerMethodsCache = new HashMap<>();

    public static void instantiateAdapter(Constructor constructor, Object observer) {
        try {
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        }
        catch(IllegalAccessException illegalAccessException) {
            // Checked reflective failures are rethrown unchecked, so callers need not declare
            // them.
            throw new RuntimeException(illegalAccessException);
        }
        catch(InstantiationException instantiationException) {
            throw new RuntimeException(instantiationException);
        }
        catch(InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException);
        }
    }

    public static int getObserverKind(Class klass) {
        HashMap kindCache = ObserverRegistry.observerKindCache;
        Integer cachedKind = (Integer)kindCache.get(klass);
        if(cachedKind != null) {
            return cachedKind.intValue();
        }
        String canonicalName = klass.getCanonicalName();
        // Kind 1 is the default. It is also kept when getCanonicalName returns null, as it does
        // for local and anonymous classes.
        int kind = 1;
        if(canonicalName != null) {
            List adapterConstructors = null;
            AccessibleObject adapterConstructor;
            try {
                Package classPackage = klass.getPackage();
                String className = klass.getCanonicalName();
                String packageName;
                if(classPackage != null) {
                    packageName = classPackage.getName();
                }
                else {
                    packageName = "";
                }
                if(packageName.length() != 0) {
                    // Strips the package and its dot, and nested dots become underscores.
                    // "pkg.Outer.Inner" looks up "pkg.Outer_Inner_LifecycleAdapter".
                    className = className.substring(packageName.length() + 1);
                }
                String adapterName = StringOps.replace(className, ".", "_").concat("_LifecycleAdapter");
                adapterConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(klass);
                if(!adapterConstructor.isAccessible()) {
                    adapterConstructor.setAccessible(true);
                }
            }
            catch(ClassNotFoundException classNotFoundException) {
                adapterConstructor = null;
            }
            catch(NoSuchMethodException noSuchMethodException) {
                // An adapter class that exists but has no constructor taking the observer class is
                // an error, not a fallback.
                throw new RuntimeException(noSuchMethodException);
            }
            HashMap methodsCache = ObserverRegistry.observerMethodsCache;
            if(adapterConstructor != null) {
                methodsCache.put(klass, UnionObserver.listOf(adapterConstructor));
                kind = 2;
            }
            else {
                AnnotatedMethodCache methodCache = AnnotatedMethodCache.INSTANCE;
                HashMap annotatedFlags = methodCache.annotatedFlags;
                Boolean cachedFlag = (Boolean)annotatedFlags.get(klass);
                boolean hasAnnotatedMethods;
                // Without a cached flag, the declared methods are scanned; this code stores only a
                // negative result.
                if(cachedFlag == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    }
                    catch(NoClassDefFoundError noClassDefFoundError) {
                        // getDeclaredMethods throws NoClassDefFoundError when a method signature
                        // names a class missing at runtime.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", noClassDefFoundError);
                    }
                    hasAnnotatedMethods = false;
                    for(int i = 0; i < declaredMethods.length; ++i) {
                        if(declaredMethods[i].getAnnotation(ObserverEventHandler.class) != null) {
                            // The array already fetched is passed on, so the methods are not read
                            // a second time.
                            methodCache.collectAnnotatedMethods(klass, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                    }
                    if(!hasAnnotatedMethods) {
                        annotatedFlags.put(klass, Boolean.FALSE);
                    }
                }
                else {
                    hasAnnotatedMethods = cachedFlag.booleanValue();
                }
                // Without annotated methods, collect the adapters of supertypes
                if(!hasAnnotatedMethods) {
                    Class superclass = klass.getSuperclass();
                    if(superclass != null && ObserverMarker.class.isAssignableFrom(superclass)) {
                        // Any observer supertype of kind 1 makes this class kind 1 as well. That
                        // result is cached and returned at once.
                        if(ObserverRegistry.getObserverKind(superclass) == 1) {
                            kindCache.put(klass, kind);
                            return kind;
                        }
                        Object superConstructors = methodsCache.get(superclass);
                        // The superclass list is copied, so adding interface constructors does not
                        // change the superclass's cached list.
                        adapterConstructors = new ArrayList(((Collection)superConstructors));
                    }
                    Class[] interfaces = klass.getInterfaces();
                    for(Class observerInterface : interfaces) {
                        if(observerInterface != null && ObserverMarker.class.isAssignableFrom(observerInterface)) {
                            if(ObserverRegistry.getObserverKind(observerInterface) == 1) {
                                kindCache.put(klass, kind);
                                return kind;
                            }
                            if(adapterConstructors == null) {
                                adapterConstructors = new ArrayList();
                            }
                            Object interfaceConstructors = methodsCache.get(observerInterface);
                            // Interface constructors follow the superclass ones in getInterfaces
                            // order. A constructor reached through several supertypes is added
                            // once per path.
                            adapterConstructors.addAll(((Collection)interfaceConstructors));
                        }
                    }
                    // A class with no observer supertypes, no annotations and no adapter keeps
                    // kind 1, because the list stays null.
                    if(adapterConstructors != null) {
                        methodsCache.put(klass, adapterConstructors);
                        kind = 2;
                    }
                }
            }
        }
        kindCache.put(klass, kind);
        return kind;
    }
}
