/*
 * Fluent builder for EventMessage; both constructors start from EventMessage.getDefaultInstance().
 * Every setter, and clearFlags, first runs the same copy guard, then passes its argument to the
 * matching static mutator on EventMessage and returns this for chaining. Because the guard clears
 * its flag, a run of setters pays for copyOnWrite only on the first call after the flag is set.
 */
package unnamed;

public final class EventBuilder extends BaseMessageBuilder<EventMessage, EventBuilder> implements MessageLike {
    public EventBuilder() {
        super(EventMessage.getDefaultInstance());
    }

    public final EventBuilder setPayload(PayloadData value) {
        // needsCopy comes from BaseMessageBuilder. copyOnWrite runs before the write, and the flag
        // is then cleared so later setters skip it until it is set again. Every method below
        // repeats this guard; without it, the mutator would write to the instance before
        // copyOnWrite has run.
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        // Mutation goes through a static method on EventMessage that takes the target instance,
        // not through a method on the instance itself.
        EventMessage.setPayload((EventMessage) this.instance, value);
        return this;
    }

    /**
     * Every long setter passes its value through unchanged; nothing checks the range here, so zero
     * or negative values reach EventMessage as given.
     */
    public final EventBuilder setStartTime(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setStartTime((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setEndTime(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setEndTime((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setDuration(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setDuration((EventMessage) this.instance, value);
        return this;
    }

    /**
     * Takes a PayloadData just like setPayload but sends it to a separate mutator, so the two
     * fields are set independently.
     */
    public final EventBuilder setExtra(PayloadData value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setExtra((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setOffset(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setOffset((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setSize(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setSize((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setBitrate(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setBitrate((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setFrameCount(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setFrameCount((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setWidth(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setWidth((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setHeight(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setHeight((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setTimestamp(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setTimestamp((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setLength(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setLength((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setDelay(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setDelay((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setLimit(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setLimit((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setCount(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setCount((EventMessage) this.instance, value);
        return this;
    }

    public final EventBuilder setIndex(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setIndex((EventMessage) this.instance, value);
        return this;
    }

    /**
     * The only method here that takes no value; it runs the same copy guard before calling
     * EventMessage.clearFlags on the instance.
     */
    public final EventBuilder clearFlags() {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.clearFlags((EventMessage) this.instance);
        return this;
    }

    public final EventBuilder setRate(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setRate((EventMessage) this.instance, value);
        return this;
    }

    /**
     * Like the others it returns this, so calls chain, as in new
     * EventBuilder().setStartTime(a).setEndTime(b).
     */
    public final EventBuilder setTotal(long value) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        EventMessage.setTotal((EventMessage) this.instance, value);
        return this;
    }

    /**
     * The AccessMarker argument is ignored; this builds the same builder as the no-argument
     * constructor.
     */
    public EventBuilder(AccessMarker marker) {
        super(EventMessage.getDefaultInstance());
    }
}
