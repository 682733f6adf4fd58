package com.lorlevan.pointcuts;

/**
 * The declarations of EJBPointcuts in code style, the form that the weaver reads: every EJB is
 * marked PolicyEnforcedEJB, so EJBPointcuts.inEJB() matches inside it.
 */
public aspect EJBDeclarations {

    declare @type : @javax.ejb.Stateless * : @EJBPointcuts.PolicyEnforcedEJB;

    declare @type : @javax.ejb.Stateful * : @EJBPointcuts.PolicyEnforcedEJB;

    declare @type : @javax.ejb.MessageDriven * : @EJBPointcuts.PolicyEnforcedEJB;

}
