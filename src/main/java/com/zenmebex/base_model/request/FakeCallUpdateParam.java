/*
 * Request body for fake-call settings: one FakecallBean holding a call method, a ring way, a
 * countdown and a list of contacts. Contacts compare and hash by id alone, so list and set
 * operations treat two entries with the same id as the same contact, whatever their other fields
 * hold.
 */
package com.zenmebex.base_model.request;

import java.util.List;
import java.util.Objects;

public class FakeCallUpdateParam {

    private FakecallBean fakecall;

    public FakecallBean getFakecall() {
        return fakecall;
    }

    public void setFakecall(FakecallBean fakecall) {
        this.fakecall = fakecall;
    }

    public static class FakecallBean {

        /**
         * Plain int codes, so each one reads as 0 when never set.
         */
        private int callMethod;
        private int ringWay;
        private int countDown;
        private List<ContactListBean> contactList;

        public int getCallMethod() {
            return callMethod;
        }

        public void setCallMethod(int callMethod) {
            this.callMethod = callMethod;
        }

        public int getRingWay() {
            return ringWay;
        }

        public void setRingWay(int ringWay) {
            this.ringWay = ringWay;
        }

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public List<ContactListBean> getContactList() {
            return contactList;
        }

        public void setContactList(List<ContactListBean> contactList) {
            this.contactList = contactList;
        }

        /**
         * Contact with a display name, image references, a creation time and a selected state
         * stored as an int.
         */
        public static class ContactListBean {

            private String image;
            private String name;
            private String id;
            private long createTime;
            private String imageUrl;
            private int selected;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            /**
             * Hashes the id alone so that it agrees with equals; every contact with a null id gets
             * the same hash, since Objects.hash(null) gives 31.
             */
            @Override
            public int hashCode() {
                return Objects.hash(id);
            }

            /**
             * Two contacts are equal when their ids match by Objects.equals. For example, id a1
             * named Ann and id a1 named Bob are equal, and two contacts with null ids are equal.
             * The getClass check stops a subclass instance from matching.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ContactListBean that = (ContactListBean) o;
                return Objects.equals(id, that.id);
            }
        }
    }
}
