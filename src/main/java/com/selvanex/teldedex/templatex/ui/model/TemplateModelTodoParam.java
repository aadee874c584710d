package com.selvanex.teldedex.templatex.ui.model;

/**
 * Parameter (as JSON) of the todo code that opens the template centre at one template type
 * (model, a TemplateType value) in a display style.
 */
public class TemplateModelTodoParam {
    public String model;
    public String style;
}
