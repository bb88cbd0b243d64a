/*
 * Resolves dependencies by reflection, across a chain of graphs. The root graph binds Context to
 * the Application and DaoSession to YunApplation's getter. Each plus(module) creates a child graph
 * that binds the return type of every @Provides method in the module, caching the result when the
 * method carries a scope annotation. get searches for an exact binding up the chain, then a
 * supertype binding whose value fits, then an @Inject constructor. Member injection uses a class's
 * _MembersInjector.create when that class exists and falls back to reflective field injection
 * otherwise; the injector is cached per class in each graph.
 */
package com.dravadex.yunduoketang.view.activity.component;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Scope;

import dagger.MembersInjector;
import dagger.Provides;

/**
 * 手写的注入组件(不运行dagger-compiler):应用级绑定Context和DaoSession,子组件再加上模块@Provides的对象;
 * 有*_MembersInjector的类用它的create(...)注入,其余按@Inject字段注入,@Inject构造的类按需创建
 */
public final class ComponentGraph implements AppComponent, MainActivityComponent, SubjectTestComponent,
        HomeComponent, CourseComponent, UserComponent {
    /**
     * Null only for the root graph; a child graph's lookups fall through to its parent.
     */
    private final ComponentGraph parent;
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();
    /**
     * A per-graph cache, so the root and each child build their own injectors.
     */
    private final Map<Class<?>, MembersInjector<Object>> injectors = new HashMap<>();

    public ComponentGraph(Application app) {
        parent = null;
        bindings.put(Context.class, () -> app);
        // Calls the getter on every lookup, so any change to the session is seen.
        bindings.put(DaoSession.class, YunApplation::getMDaoSession);
    }

    private ComponentGraph(ComponentGraph parent, Object module) {
        this.parent = parent;
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(Provides.class)) {
                continue;
            }
            // Lets module methods that are not public be called.
            method.setAccessible(true);
            Provider<Object> provider = () -> {
                try {
                    return method.invoke(module);
                } catch (ReflectiveOperationException e) {
                    // Exceptions thrown inside a provider method arrive as
                    // InvocationTargetException and are rethrown wrapped in IllegalStateException.
                    throw new IllegalStateException(e);
                }
            };
            bindings.put(method.getReturnType(), isScoped(method) ? single(provider) : provider);
        }
    }

    private static boolean isScoped(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(Scope.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates lazily and once, under the provider's lock. A null result is not remembered, so the
     * underlying provider is asked again next time.
     */
    private static Provider<Object> single(Provider<Object> provider) {
        return new Provider<Object>() {
            private Object instance;

            @Override
            public synchronized Object get() {
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }

    private <T> Provider<T> provider(Class<T> type) {
        // The lookup is deferred to each get call, so an unscoped type yields a new instance every
        // time.
        return () -> get(type);
    }

    /**
     * 先找本组件和上级组件的绑定,没有时用类的@Inject构造方法创建
     */
    @SuppressWarnings("unchecked")
    private <T> T get(Class<T> type) {
        // First pass: an exact type match in this graph, then in each ancestor.
        for (ComponentGraph graph = this; graph != null; graph = graph.parent) {
            Provider<?> provider = graph.bindings.get(type);
            if (provider != null) {
                return (T) provider.get();
            }
        }
        // 模块按父类型提供的对象(如BaseActivity),实际是所需的子类时也可用
        for (ComponentGraph graph = this; graph.parent != null; graph = graph.parent) {
            for (Map.Entry<Class<?>, Provider<?>> binding : graph.bindings.entrySet()) {
                if (binding.getKey().isAssignableFrom(type)) {
                    Object value = binding.getValue().get();
                    if (type.isInstance(value)) {
                        return (T) value;
                    }
                }
            }
        }
        // The first @Inject constructor found is used. Each parameter is resolved through get, and
        // the new object's @Inject fields are then filled too.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = get(types[i]);
                }
                try {
                    constructor.setAccessible(true);
                    T instance = (T) constructor.newInstance(args);
                    fields(type).injectMembers(instance);
                    return instance;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached when there is no binding, no matching supertype value and no @Inject
        // constructor.
        throw new IllegalStateException("No binding for " + type.getName());
    }

    /**
     * 注入from及其父类中的@Inject字段
     */
    private <T> MembersInjector<T> fields(Class<T> from) {
        // Walks from the given class up to, but not including, Object. Every @Inject field is
        // resolved through get at injection time.
        return instance -> {
            for (Class<?> c = from; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        try {
                            field.setAccessible(true);
                            field.set(instance, get(field.getType()));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        };
    }

    /**
     * 类的X_MembersInjector.create(...):MembersInjector<父类>参数给父类的字段注入,Provider<T>参数给T的提供者
     */
    @SuppressWarnings("unchecked")
    private MembersInjector<Object> injectorFor(Class<?> type) {
        // Cached per class, including the field-injection fallback, so the class lookup happens at
        // most once per graph.
        MembersInjector<Object> injector = injectors.get(type);
        if (injector != null) {
            return injector;
        }
        injector = fields((Class<Object>) type);
        try {
            // Looks for a companion class named after the target with the _MembersInjector suffix.
            Class<?> injectorClass = Class.forName(type.getName() + "_MembersInjector", true, type.getClassLoader());
            Method create = null;
            for (Method method : injectorClass.getMethods()) {
                if (method.getName().equals("create")) {
                    create = method;
                }
            }
            Type[] types = create.getGenericParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                ParameterizedType parameter = (ParameterizedType) types[i];
                Class<?> arg = (Class<?>) parameter.getActualTypeArguments()[0];
                // A MembersInjector<X> parameter receives field injection for X, and a Provider<X>
                // parameter receives a lazy lookup of X.
                args[i] = parameter.getRawType() == MembersInjector.class ? fields(arg) : provider(arg);
            }
            injector = (MembersInjector<Object>) create.invoke(null, args);
        } catch (ClassNotFoundException e) {
            // 没有生成的注入器,按字段注入
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        injectors.put(type, injector);
        return injector;
    }

    private void injectMembers(Object target) {
        // Uses the runtime class, so a MainActivity passed through inject(BaseActivity) gets
        // MainActivity's own injector.
        injectorFor(target.getClass()).injectMembers(target);
    }

    @Override
    public void inject(BaseActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(Service service) {
        injectMembers(service);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(HomeBaseFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CourseFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(UserBaseFragment userFragment) {
        injectMembers(userFragment);
    }

    @Override
    public MainActivityComponent plus(MainActivityModule module) {
        // Each call builds a new child graph, so scoped objects are shared only within that child.
        return new ComponentGraph(this, module);
    }

    @Override
    public SubjectTestComponent plus(SubjectTestModule module) {
        return new ComponentGraph(this, module);
    }

    @Override
    public HomeComponent plus(HomeModule module) {
        return new ComponentGraph(this, module);
    }

    @Override
    public CourseComponent plus(CourseModule module) {
        return new ComponentGraph(this, module);
    }

    @Override
    public UserComponent plus(UserModule module) {
        return new ComponentGraph(this, module);
    }

    @Override
    public CourseSortAdapter provideCourseAdapter() {
        // Both adapter methods resolve CourseSortAdapter through get. Without a scoped binding,
        // each call returns a separate instance.
        return get(CourseSortAdapter.class);
    }

    @Override
    public CourseSortAdapter provideSortAdapter() {
        return get(CourseSortAdapter.class);
    }

    @Override
    public UserGridAdapter provideAdapter() {
        // Resolved through the same lookup chain as any injected field.
        return get(UserGridAdapter.class);
    }
}
