// Stand-in for the host application's bean info: the property sheet of a bean from its @StarBeanProperty getters.
package star.coremodule.beaninfo;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;

import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;

import star.annotation.StarBeanBounded;
import star.base.neo.Localizable;
import star.base.neo.NamedObject;
import star.base.neo.ScalarRange;
import star.common.DynamicQuerySelectorInput;
import star.common.Part;
import star.common.SimulationProvider;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.locale.annotation.StarBeanProperty;

public class StarPropertySheet {
    /** The sheet: getters with @StarBeanProperty, by index. */
    public static Sheet create(Object bean) {
        List<Method> getters = new ArrayList<>();
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getAnnotation(StarBeanProperty.class) != null) {
                getters.add(m);
            }
        }
        getters.sort(Comparator.comparingInt((Method m) -> m.getAnnotation(StarBeanProperty.class).index()));
        Sheet sheet = Sheet.createDefault();
        Sheet.Set properties = sheet.get(Sheet.PROPERTIES);
        for (Method getter : getters) {
            properties.put(new BeanProperty(bean, getter));
        }
        return sheet;
    }

    private static String propertyName(Method getter) {
        String name = getter.getName();
        return name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
    }

    private static Method setter(Object bean, Method getter, StarBeanProperty annotation) {
        for (String name : new String[] {propertyName(getter), annotation.link()}) {
            try {
                return bean.getClass().getMethod("set" + name, getter.getReturnType());
            } catch (NoSuchMethodException e) {
                // not this one
            }
        }
        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class BeanProperty extends PropertySupport.ReadWrite {
        private final Object _bean;
        private final Method _getter;
        private final Method _setter;
        private final StarBeanProperty _annotation;

        BeanProperty(Object bean, Method getter) {
            super(propertyName(getter), getter.getReturnType(), getter.getAnnotation(StarBeanProperty.class).display(),
                    getter.getAnnotation(StarBeanProperty.class).hint());
            _bean = bean;
            _getter = getter;
            _annotation = getter.getAnnotation(StarBeanProperty.class);
            _setter = _annotation.readOnly() ? null : setter(bean, getter, _annotation);
            setExpert(_annotation.expert());
        }

        @Override
        public boolean canWrite() {
            return _setter != null;
        }

        @Override
        public Object getValue() throws InvocationTargetException {
            try {
                return _getter.invoke(_bean);
            } catch (IllegalAccessException e) {
                throw new InvocationTargetException(e);
            }
        }

        /** A dynamically bounded number outside get&lt;Name&gt;Range() is refused. */
        @Override
        public void setValue(Object value) throws InvocationTargetException {
            StarBeanBounded bounded = _getter.getAnnotation(StarBeanBounded.class);
            try {
                if (bounded != null && bounded.dynamic()) {
                    ScalarRange range = (ScalarRange) _bean.getClass().getMethod("get" + getName() + "Range").invoke(_bean);
                    if (!range.contains(((Number) value).doubleValue())) {
                        throw new IllegalArgumentException(value + " is outside " + (int) range.getMin() + " .. " + (int) range.getMax());
                    }
                }
                _setter.invoke(_bean, value);
            } catch (IllegalAccessException | NoSuchMethodException e) {
                throw new InvocationTargetException(e);
            }
        }

        @Override
        public PropertyEditor getPropertyEditor() {
            Class<?> type = getValueType();
            try {
                if (_annotation.editor() != Object.class) {
                    return (PropertyEditor) _annotation.editor().getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (type.isEnum() && Localizable.class.isAssignableFrom(type)) {
                return new EnumEditor((Class<? extends Enum<?>>) type);
            }
            if (type == DynamicQuerySelectorInput.class || type == ObjectSelectorInput.class) {
                return new SelectorInputEditor(_bean);
            }
            PropertyEditor editor = PropertyEditorManager.findEditor(type);
            return editor != null ? editor : new PropertyEditorSupport();
        }
    }

    /** Enums by presentation name. */
    private static class EnumEditor extends PropertyEditorSupport {
        private final Class<? extends Enum<?>> _type;

        EnumEditor(Class<? extends Enum<?>> type) {
            _type = type;
        }

        @Override
        public String[] getTags() {
            List<String> tags = new ArrayList<>();
            for (Enum<?> e : _type.getEnumConstants()) {
                tags.add(((Localizable) e).getPresentationName());
            }
            return tags.toArray(new String[0]);
        }

        @Override
        public String getAsText() {
            return getValue() == null ? "" : ((Localizable) getValue()).getPresentationName();
        }

        @Override
        public void setAsText(String text) {
            for (Enum<?> e : _type.getEnumConstants()) {
                if (((Localizable) e).getPresentationName().equals(text)) {
                    setValue(e);
                    return;
                }
            }
            throw new IllegalArgumentException(text);
        }
    }

    /** Selector inputs as comma-separated names. */
    private static class SelectorInputEditor extends PropertyEditorSupport {
        private final Object _bean;

        SelectorInputEditor(Object bean) {
            _bean = bean;
        }

        private List<?> chosen() {
            Object v = getValue();
            return v instanceof DynamicQuerySelectorInput ? ((DynamicQuerySelectorInput) v).getParts()
                    : new ArrayList<Object>(((ObjectSelectorInput) v).getAllSelectedInstances());
        }

        @Override
        public String getAsText() {
            StringJoiner names = new StringJoiner(", ");
            for (Object o : chosen()) {
                names.add(((NamedObject) o).getPresentationName());
            }
            return names.toString();
        }

        @Override
        public void setAsText(String text) {
            List<Object> candidates = getValue() instanceof ObjectSelectorInput
                    ? ((ObjectSelectorInput) getValue()).getDescriptor().getCandidates()
                    : new ArrayList<Object>(((SimulationProvider) _bean).getSimulation().getParts());
            List<NamedObject> chosen = new ArrayList<>();
            for (String name : text.split(",")) {
                if (name.isBlank()) {
                    continue;
                }
                NamedObject found = null;
                for (Object c : candidates) {
                    if (((NamedObject) c).getPresentationName().equals(name.trim())) {
                        found = (NamedObject) c;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("No " + name.trim());
                }
                chosen.add(found);
            }
            setValue(getValue() instanceof ObjectSelectorInput
                    ? new ObjectSelectorInput(((ObjectSelectorInput) getValue()).getDescriptor().withSelected(chosen))
                    : new DynamicQuerySelectorInput(chosen));
        }
    }
}
