package com.lorlevan.pointcuts;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SwingPointcuts {
	
    /**
     * The + restricts the listener methods to those whose single parameter is an EventListener or
     * a subtype.
     */
    @Pointcut("(call(void javax.swing.JComponent.revalidate()) || (call(void javax.swing.JComponent.repaint(..)) || (call(void java.awt.Component.invalidate()) || (call(void add*Listener(java.util.EventListener+)) || call(void remove*Listener(java.util.EventListener+))))))")
    public void threadSafeCall(){}
    
    /**
     * The + on JComponent includes subclasses. JFrame has no +, so a call on a JFrame (or subclass)
     * matches when JFrame declares or inherits the method, not when only the subclass adds it.
     */
    @Pointcut("(call(void javax..JComponent+.*(..)) || call(void javax..JFrame.*(..)))")
    public void viewCall(){}
    
    @Pointcut("(call(void javax..*Model+.*(..)) || call(void javax.swing.text.Document+.*(..)))")
    public void modelCall(){}

    @Pointcut("(viewCall() || modelCall())")
    public void uiCall(){}
    
    /**
     * args(visible) binds the boolean argument. The name must match the method parameter.
     */
    @Pointcut("(uiCall() && (call(public void java.awt.Window.setVisible(boolean)) && args(visible)))")
    public void setVisibleCall(boolean visible){}

}
