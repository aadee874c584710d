package com.selvanex.teldedex.router.school;

/**
 * EventBus event. A template made video is finished: screens of the template flow close.
 */
public class TemplateFinishEvent {
}
