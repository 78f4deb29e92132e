/*
 * Lazily created singleton that holds one OnCallingListener, so a room id can be handed to
 * whichever listener was registered last. getInstance uses double-checked locking on the volatile
 * field, so only one instance is built across threads.
 */
package com.tencent.qcloud.tuikit.tuicallkit;

public class DoctorAddRoom {
    private static volatile DoctorAddRoom doctorAddRoom;

    public static DoctorAddRoom getInstance() {
        if (doctorAddRoom == null) {
            synchronized (DoctorAddRoom.class) {
                if (doctorAddRoom == null) {
                    doctorAddRoom = new DoctorAddRoom();
                }
            }
        }
        return doctorAddRoom;
    }

    private DoctorAddRoom() {
    }

    public OnCallingListener getOnCallingListener() {
        return onCallingListener;
    }

    /**
     * Replaces any earlier listener. The getter returns null until one is set.
     */
    public void setOnCallingListener(OnCallingListener onCallingListener) {
        this.onCallingListener = onCallingListener;
    }

    private OnCallingListener onCallingListener;

    public interface OnCallingListener {
        void roomIdCallback(String id);
    }


}
