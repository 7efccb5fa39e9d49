package app.ui.component;

/**
 * 组件的根节点
 * */
public class ComponentRoot {

}
