package unnamed;

/** A source of protobuf message info, as MultiEventAdapter kind 1 gathers them into a MessageInfoSet. */
public interface MessageInfo {
}
